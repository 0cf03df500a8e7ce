/*
 * Serves as a coroutine body. The keyword's chats are queried on the IO dispatcher, and the
 * results are applied back on the caller's context, where the views may be touched.
 */
package com.talredor.iquitos.mainapp.ui.warm.activities

import android.view.View
import com.facebook.shimmer.ShimmerFrameLayout
import com.talredor.iquitos.whatswebscan.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the chats of the screen's keyword into its list, then puts the loading shimmer away. */
class LoadKeywordChatsTask(private val activity: KeywordChatActivity, completion: Continuation<Unit>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val chats = withContext(Dispatchers.IO) { activity.watcherViewModel.getKeywordChats(activity.keywordName) }
        // The activity and the adapter get the same list together. The shimmer stops only
        // afterwards, so it covers the whole wait.
        activity.keywords = chats
        activity.keywordChatAdapter.submitList(chats)
        val shimmer = activity.findViewById<ShimmerFrameLayout>(R.id.shimmer_view_container)!!
        shimmer.stopShimmer()
        shimmer.visibility = View.GONE
    }
}
