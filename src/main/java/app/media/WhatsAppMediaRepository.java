/*
 * Implements the media repository over one root directory, doing all work inline and returning
 * each result directly instead of suspending. Folder summaries come from a single CleanerLiveData
 * created lazily on the first observeFiles call. loadFiles turns a type and message folder into a
 * subdirectory path using the type's folder name from FileTypeLabels. listMediaFiles then reads
 * that directory with type-specific rules, drops .nomedia files and sorts through FileIntents.
 */
package app.media;

import androidx.lifecycle.LiveData;

import labels.FileTypeLabels;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import util.FileIntents;

public final class WhatsAppMediaRepository implements MediaRepository {

    /**
     * Lazy, so the live data is created on first use and shared after. The factory reads
     * mediaDirectory, which the constructor has set by then even though this initializer runs
     * first.
     */
    public final kotlin.Lazy cleanerLiveData = kotlin.LazyKt.lazy(new CleanerLiveDataFactory());

    public final File mediaDirectory;

    public WhatsAppMediaRepository(File whatsAppMediaDirectory) {
        Intrinsics.checkNotNullParameter(whatsAppMediaDirectory, "whatsappMediaDirectory");
        mediaDirectory = whatsAppMediaDirectory;
    }

    @Override
    public Object deleteFiles(List<MediaFile> items, Continuation<? super List<MediaFile>> continuation) {
        // Holds only files that existed and whose delete call succeeded; missing or undeletable
        // ones are left out silently, and an empty input gives an empty list.
        List result = new ArrayList();

        for (MediaFile item : items) {
            if (item.exists() && item.delete()) {
                result.add(item);
            }
        }

        return result;
    }

    @Override
    public Object observeFiles(Continuation<? super LiveData<List<MediaItem>>> continuation) {
        // Returns the same live data instance on every call, creating it the first time.
        return cleanerLiveData.getValue();
    }

    @Override
    public Object loadFiles(MediaType type, MessageFolder folder, Continuation<? super List<MediaFile>> continuation) {
        String name;
        List result;
        // PRIVATE falls to the default branch and lists the "Private" subfolder of the type's folder.
        switch (folder) {
            case RECEIVED:
                // A type without a folder name falls back to an empty name, which points at the
                // root directory itself.
                name = FileTypeLabels.folderNames.get(type);
                if (name == null) {
                    name = "";
                }

                result = listMediaFiles(type, new File(mediaDirectory, name));
                break;
            // Placing default before SENT does not affect matching; only PRIVATE reaches it.
            default:
                name = FileTypeLabels.folderNames.get(type);
                if (name == null) {
                    name = "";
                }

                result = listMediaFiles(type, new File(mediaDirectory, Intrinsics.stringPlus(name, "/Private")));
                break;
            case SENT:
                result = listMediaFiles(type, new File(mediaDirectory, Intrinsics.stringPlus(FileTypeLabels.folderNames.get(type), "/Sent")));
                break;
        }

        return result;
    }

    /**
     * Lists a directory as MediaFiles according to the type. VOICE reads one level deeper: every
     * subfolder's entries are collected, dropping files named .nomedia, and the combined list is
     * sorted. Any other type reads the directory's direct entries, dropping .nomedia files and the
     * Sent and Private subfolders, which loadFiles reaches separately. If the directory cannot be
     * listed, the result is an empty list.
     */
    public final List<MediaFile> listMediaFiles(MediaType type, File directory) {
        List list = new ArrayList();
        List result;
        File[] files;
        switch (type) {
            case VOICE:
                // Voice notes sit one folder deeper than the other media.
                files = directory.listFiles();
                if (files != null) {
                    result = new ArrayList();
                    int length = files.length;

                    for (int i = 0; i < length; ++i) {
                        File file = files[i];
                        // Entries that are files, not folders, list as null and add nothing.
                        if (file != null) {
                            File[] folderEntries = file.listFiles();
                            if (folderEntries != null) {
                                ArrayList childFiles = new ArrayList(folderEntries.length);

                                for (File entry : folderEntries) {
                                    Intrinsics.checkNotNullExpressionValue(entry, "it");
                                    childFiles.add(new MediaFile(entry));
                                }

                                Collection voiceNotes = new ArrayList();

                                for (Object o : childFiles) {
                                    MediaFile note = (MediaFile) o;
                                    boolean isFile = note.isFile();
                                    boolean isNoMedia = false;
                                    // Only files are tested for the suffix, so a subfolder with
                                    // that suffix is kept.
                                    if (isFile) {
                                        String name = note.getName();
                                        Intrinsics.checkNotNullExpressionValue(name, "it.name");
                                        if (StringsKt.endsWith(name, ".nomedia", false)) {
                                            isNoMedia = true;
                                        }
                                    }

                                    if (!isNoMedia) {
                                        voiceNotes.add(o);
                                    }
                                }

                                List voiceNoteFiles = CollectionsKt.toMutableList(voiceNotes);

                                result.addAll(voiceNoteFiles);
                            }
                        }
                    }

                    list = result;
                }

                result = list;
                // Sorting runs after all subfolders are merged, so notes from different folders
                // interleave by the sort order.
                return FileIntents.sortFiles((List) result, true);
            default:
                // A null listing returns the empty list unsorted.
                files = directory.listFiles();
                if (files != null) {
                    result = new ArrayList(files.length);

                    for (File file : files) {
                        Intrinsics.checkNotNullExpressionValue(file, "it");
                        result.add(new MediaFile(file));
                    }

                    // Skips ".nomedia" files and the "Sent" and "Private" subfolders.
                    Collection mediaFiles = new ArrayList();

                    for (Object o : result) {
                        MediaFile item = (MediaFile) o;
                        boolean skipped = false;
                        if (item.isFile()) {
                            String name = item.getName();
                            Intrinsics.checkNotNullExpressionValue(name, "it.name");
                            if (StringsKt.endsWith(name, ".nomedia", false)) {
                                skipped = true;
                            }
                        } else if (item.isDirectory()) {
                            String name = item.getName();
                            if (Intrinsics.areEqual(name, "Sent") || Intrinsics.areEqual(name, "Private")) {
                                skipped = true;
                            }
                        }

                        if (!skipped) {
                            mediaFiles.add(o);
                        }
                    }

                    // Sorts the kept entries via FileIntents with the same flag as the voice
                    // branch.
                    list = FileIntents.sortFiles((List) mediaFiles, true);
                }

                return list;
        }
    }

    /**
     * Zero-argument function handed to lazy, invoked once to build the live data for this
     * repository's root directory.
     */
    final class CleanerLiveDataFactory extends Lambda<Object> implements Function0<Object> {
        CleanerLiveDataFactory() {
            super(0);
        }

        @Override
        public Object invoke() {
            return new CleanerLiveData(mediaDirectory, false, 2);
        }
    }
}
