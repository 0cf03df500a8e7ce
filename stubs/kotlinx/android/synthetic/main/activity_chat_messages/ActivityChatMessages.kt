// Stand-in for what the kotlin-android-extensions plug-in (gone from Kotlin) generated for the
// layout activity_chat_messages: one property per view id, found in the activity.
package kotlinx.android.synthetic.main.activity_chat_messages

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.talredor.iquitos.whatswebscan.R

val Activity.toolbar: Toolbar get() = findViewById(R.id.toolbar)!!
val Activity.shimmer_view_container: ShimmerFrameLayout get() = findViewById(R.id.shimmer_view_container)!!
val Activity.rvNotifMessages: RecyclerView get() = findViewById(R.id.rvNotifMessages)!!
val Activity.chipOnlyDeleted: Chip get() = findViewById(R.id.chipOnlyDeleted)!!
