package app.dispatch;

import android.animation.ValueAnimator;
import android.content.Context;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.cleaner.AnimatedTextUpdater;
import app.cleaner.CleanerFragment;
import app.media.MediaItem;
import cleaner.CleanerAdapter;
import helpers.AppHelpers;

/**
 * Shared callback whose behaviour is chosen by {@code kind}; {@code target} is the object the
 * callback acts on.
 */
public final class MultiCallback implements Observer {
    public final Object target;
    public final int kind;

    public MultiCallback(Object target, int kind)
    {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object o) {
        // The observed value is treated as a list of MediaItem for a CleanerFragment target,
        // whatever kind holds; any other target type fails this cast.
        CleanerFragment fragment = (CleanerFragment) target;
        List list = (List) o;
        // A null emission changes nothing, so the shimmer keeps running until a list arrives; an
        // empty list still proceeds and shows zero totals.
        if (list != null) {
            ((ShimmerFrameLayout) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.shimmer_view_container)).stopShimmer();
            ((ShimmerFrameLayout) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.shimmer_view_container)).setVisibility(View.GONE);

            TextView tvTotalSize = (TextView) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.tvTotalSize);
            Context context = fragment.getContext();
            Iterator iterator = list.iterator();
            // Sums the byte sizes of all items, so sizes of 1500 and 2500 give 4000, which is then
            // shown as a short, locale-formatted size.
            long totalSize = 0L;
            while (iterator.hasNext()) {
                totalSize += ((MediaItem) iterator.next()).size;
            }
            tvTotalSize.setText(Formatter.formatShortFileSize(context, totalSize));

            ((TextView) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.tvTotalNoFiles)).setText(fragment.getString(com.talredor.iquitos.whatswebscan.R.string.count_files, String.valueOf(CleanerFragment.sumFileCounts(fragment, list))));

            // The count label is first set at once from sumFileCounts, then animated from zero up
            // to that same count.
            TextView tvTotalNoFiles = (TextView) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.tvTotalNoFiles);
            Intrinsics.checkNotNullExpressionValue(tvTotalNoFiles, "tvTotalNoFiles");
            int totalSum = (int) CleanerFragment.sumFileCounts(fragment, list);
            try {
                // Over 1200 ms the animator emits ints from 0 up to totalSum, for example 0 to 30,
                // and AnimatedTextUpdater writes each value into the label with the files_found
                // text.
                ValueAnimator animator = ValueAnimator.ofInt(0, totalSum);
                animator.setDuration(1200L);
                String filesFound = fragment.getString(com.talredor.iquitos.whatswebscan.R.string.files_found);
                Intrinsics.checkNotNullExpressionValue(filesFound, "getString(R.string.files_found)");
                animator.addUpdateListener(new AnimatedTextUpdater(tvTotalNoFiles, filesFound));
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
                // A failure here is logged and reported instead of thrown, so the adapter update
                // below still runs.
                AppHelpers.recordException(kotlin.Unit.INSTANCE, null, 2);
            }

            CleanerAdapter cleanerAdapter = fragment.adapter;
            // If the adapter was never set, this throws an uninitialized-property error instead of
            // updating the list.
            if (cleanerAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("cleanerDetailsAdapter");
                throw null;
            }
            // The adapter keeps the observed list itself and redraws every row.
            cleanerAdapter.items = list;
            cleanerAdapter.notifyDataSetChanged();

            ((LottieAnimationView) fragment.getCachedView(com.talredor.iquitos.whatswebscan.R.id.avCleaner)).setVisibility(View.VISIBLE);
        }
    }
}
