/*
 * Coroutine body that scans the live data's media directory and publishes one summary item per
 * child folder. For each child it counts the entries, looks up the media type by folder name and
 * measures the size, then wraps all three in a MediaItem. Items of type OTHER are dropped and the
 * rest are sorted by count, largest first. The result is stored in the live data's files field and
 * posted, so observers receive it from whatever thread the coroutine ran on. CleanerLiveData
 * launches it on activation and on directory events.
 */
package app.media;

import labels.FileTypeLabels;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import util.FileIntents;

@DebugMetadata(c = "com.talredor.iquitos.cleaner.data.CleanerLiveData$loadAllFiles$1", f = "CleanerLiveData.kt", l = {}, m = "invokeSuspend")
public final class LoadAllFilesTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CleanerLiveData liveData;

    public LoadAllFilesTask(CleanerLiveData liveData, Continuation<Object> completion) {
        super(2, completion);
        this.liveData = liveData;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure; otherwise the passed value is
        // ignored.
        ResultKt.throwOnFailure(result);
        CleanerLiveData liveData = this.liveData;
        // Null when the directory is missing or unreadable; that case skips the scan and posts an
        // empty list below.
        File[] children = liveData.directory.listFiles();
        List sortedItems = null;
        if (children != null) {
            ArrayList whatsAppFiles = new ArrayList<>(children.length);

            for (File child : children) {
                // Counts the entries without ".nomedia", one level of subfolders deep.
                int count = 0;
                // A child that is a plain file lists as null and keeps a count of zero.
                File[] files = child.listFiles();
                if (files != null) {
                    for (File file : files) {
                        if (file.isFile()) {
                            String name = file.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "it.name");
                            if (!StringsKt.endsWith(name, ".nomedia", false)) {
                                ++count;
                            }
                        } else {
                            // Every entry of a subfolder counts, nested folders included, unless
                            // its name ends in .nomedia (case-sensitive). For example, a.jpg,
                            // .nomedia and Sent/ holding b.jpg and c.jpg give 3.
                            File[] subfolderFiles = file.listFiles();
                            if (subfolderFiles != null) {
                                for (File subfolderFile : subfolderFiles) {
                                    String name = subfolderFile.getName();
                                    Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                    if (!StringsKt.endsWith(name, ".nomedia", false)) {
                                        ++count;
                                    }
                                }
                            }
                        }
                    }
                }

                String absolutePath = child.getAbsolutePath();
                Objects.requireNonNull(this.liveData);
                // Names missing from the label map become OTHER, which the filter below removes.
                MediaType type = FileTypeLabels.typesByName.get(child.getName());
                if (type == null) {
                    type = MediaType.OTHER;
                }

                long fileSize = FileIntents.fileSize(child);
                whatsAppFiles.add(new MediaItem(absolutePath, type, fileSize, count));
            }

            List newList = new ArrayList<>();
            for (Object whatsappFile : whatsAppFiles) {
                if ((((MediaItem) whatsappFile).category == MediaType.OTHER) == false) {
                    newList.add(whatsappFile);
                }
            }

            // FileCountComparator puts the folders with the most entries first.
            sortedItems = CollectionsKt.toMutableList(CollectionsKt.sortedWith(newList, new FileCountComparator()));
        }

        CleanerLiveData cleanerLiveData = this.liveData;
        // An empty list rather than null is stored and posted, so observers never get null from
        // this task.
        List filesToShow = sortedItems == null ? new ArrayList<>() : sortedItems;
        cleanerLiveData.files = filesToShow;
        this.liveData.postValue(filesToShow);
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object coroutineScope, Object completion) {
        // Builds a fresh task bound to the completion and runs its body directly.
        return ((LoadAllFilesTask) create(coroutineScope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation<?> completion) {
        return new LoadAllFilesTask(this.liveData, (Continuation) completion);
    }
}
