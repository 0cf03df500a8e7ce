package app.media;

import labels.FileTypeLabels;
import gb.k_2;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import pb.p_2;
import util.FileIntents;

/**
 * Coroutine body that rescans the media directory and replaces the owner's list.
 */
@kb.e_2(c = "com.talredor.iquitos.cleaner.data.CleanerLiveData$loadAllFiles$1", f = "CleanerLiveData.kt", l = {}, m = "invokeSuspend")
public final class LoadAllFilesTask extends kb.h_2 implements p_2 {
    public final CleanerLiveData liveData;

    public LoadAllFilesTask(CleanerLiveData liveData, ib.d_2<? super LoadAllFilesTask> completion) {
        super(2, (ib.d_2) completion);
        this.liveData = liveData;
    }

    @Override
    public final Object i(Object result) {
        ac.e_2.t(result);
        CleanerLiveData liveData = this.liveData;
        // listFiles gives null for a missing or unreadable directory; the list then ends up empty.
        File[] content = liveData.directory.listFiles();
        List content2 = null;
        if (content != null) {
            // Sized to the number of top-level entries, one item each.
            ArrayList whatsAppFiles = new ArrayList<>(content.length);

            for (File child : content) {
                // Counts the entries without ".nomedia", one level of subfolders deep.
                int count = 0;
                File[] files = child.listFiles();
                if (files != null) {
                    // Example: two media files, a ".nomedia" file and a subfolder of three entries
                    // give 5.
                    for (File file : files) {
                        if (file.isFile()) {
                            String extension = file.getName();
                            x.d_2.j(extension, "it.name");
                            if (!xb.h_2.L(extension, ".nomedia", false, 2)) {
                                ++count;
                            }
                        } else {
                            // Entries of a subfolder are counted whether files or folders; deeper
                            // levels are not walked.
                            File[] files1 = file.listFiles();
                            if (files1 != null) {
                                for (File file2 : files1) {
                                    String extension = file2.getName();
                                    x.d_2.j(extension, "it.name");
                                    if (!xb.h_2.L(extension, ".nomedia", false, 2)) {
                                        ++count;
                                    }
                                }
                            }
                        }
                    }
                }

                String absolutePath = child.getAbsolutePath();
                Objects.requireNonNull(this.liveData);
                // Folders whose name is not in typesByName become OTHER and are dropped below.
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

            // SizeComparator puts the folders with the most entries first.
            content2 = k_2.H(k_2.D(newList, new SizeComparator()));
        }

        CleanerLiveData cleanerLiveData = this.liveData;
        List filesToShow = content2 == null ? new ArrayList<>() : content2;
        // The field is set before posting so reads of files match what observers receive.
        cleanerLiveData.files = filesToShow;
        this.liveData.postValue(filesToShow);
        return fb.k_2.a;
    }

    @Override
    public Object l(Object coroutineScope, Object completion) {
        // Builds a fresh task for this scope and runs its body at once.
        return ((LoadAllFilesTask) c(coroutineScope, (ib.d_2) completion)).i(fb.k_2.a);
    }

    @Override
    public final ib.d_2<fb.k_2> c(Object value, ib.d_2<?> completion) {
        return (ib.d_2<fb.k_2>) (ib.d_2) new LoadAllFilesTask(this.liveData, (ib.d_2) completion);
    }
}
