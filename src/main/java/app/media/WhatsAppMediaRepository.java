package app.media;

import androidx.lifecycle.LiveData;

import labels.FileTypeLabels;
import gb.k_2;
import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import util.FileIntents;

public final class WhatsAppMediaRepository implements MediaRepository {

    /**
     * Wraps the factory below; observeFiles reads the live data through getValue.
     */
    public final kotlin.Lazy cleanerLiveData = kotlin.LazyKt.lazy(new CleanerLiveDataFactory());

    public final File mediaDirectory;

    public WhatsAppMediaRepository(File whatsAppMediaDirectory) {
        x.d_2.k(whatsAppMediaDirectory, "whatsappMediaDirectory");
        mediaDirectory = whatsAppMediaDirectory;
    }

    /**
     * Deletes each file that still exists; only files actually removed are returned, so callers
     * can tell which failed.
     */
    @Override
    public Object deleteFiles(List<MediaFile> items, ib.d_2<? super List<MediaFile>> continuation) {
        List result = new ArrayList();

        for (MediaFile item : items) {
            if (((File) item).exists() && item.delete()) {
                result.add(item);
            }
        }

        // Returns straight away without using the continuation.
        return result;
    }

    @Override
    public Object observeFiles(ib.d_2<? super LiveData<List<MediaItem>>> continuation) {
        return cleanerLiveData.getValue();
    }

    @Override
    public Object loadFiles(MediaType type, MessageFolder folder, ib.d_2<? super List<MediaFile>> continuation) {
        String name;
        List result;
        // PRIVATE falls to the default branch and lists the "Private" subfolder of the type's folder.
        switch (folder) {
            case RECEIVED:
                name = FileTypeLabels.folderNames.get(type);
                if (name == null) {
                    // An empty name makes the File resolve to mediaDirectory itself.
                    name = "";
                }

                result = listMediaFiles(type, new File(mediaDirectory, name));
                break;
            default:
                name = FileTypeLabels.folderNames.get(type);
                if (name == null) {
                    name = "";
                }

                result = listMediaFiles(type, new File(mediaDirectory, x.d_2.C(name, "/Private")));
                break;
            case SENT:
                // Lists the "Sent" subfolder inside the type's own folder.
                result = listMediaFiles(type, new File(mediaDirectory, x.d_2.C(FileTypeLabels.folderNames.get(type), "/Sent")));
                break;
        }

        return result;
    }

    /**
     * Lists one media folder as MediaFile objects; a missing or unreadable folder gives an empty
     * list.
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
                        // Plain files here return null from listFiles and are skipped; only
                        // folders contribute notes.
                        if (file != null) {
                            File[] voiceNotesFolders = file.listFiles();
                            if (voiceNotesFolders != null) {
                                // Sized to the number of entries in this one voice subfolder.
                                ArrayList childFiles = new ArrayList(voiceNotesFolders.length);

                                for (File voiceNotesFolder : voiceNotesFolders) {
                                    x.d_2.j(voiceNotesFolder, "it");
                                    childFiles.add(new MediaFile(voiceNotesFolder));
                                }

                                Collection voiceNotes = new ArrayList();

                                for (Object o : childFiles) {
                                    MediaFile folder = (MediaFile) o;
                                    boolean isFile = folder.isFile();
                                    boolean isNoMedia = false;
                                    if (isFile) {
                                        String name = folder.getName();
                                        x.d_2.j(name, "it.name");
                                        // ".nomedia" files are left out; folders at this level are
                                        // kept.
                                        if (xb.h_2.L(name, ".nomedia", false, 2)) {
                                            isNoMedia = true;
                                        }
                                    }

                                    if (!isNoMedia) {
                                        voiceNotes.add(o);
                                    }
                                }

                                List voiceNoteFiles = k_2.H((Iterable) voiceNotes);

                                // Notes from all voice subfolders are merged into one list before
                                // sorting.
                                result.addAll(voiceNoteFiles);
                            }
                        }
                    }

                    // Stays the empty list when the voice folder itself cannot be listed.
                    list = result;
                }

                result = list;
                // The merged list is sorted the same way as the other types.
                return FileIntents.sortFiles((List) result, true);
            default:
                files = directory.listFiles();
                if (files != null) {
                    result = new ArrayList(files.length);

                    for (File file : files) {
                        x.d_2.j(file, "it");
                        result.add(new MediaFile(file));
                    }

                    // Skips ".nomedia" files and the "Sent" and "Private" subfolders.
                    Collection mediaFiles = new ArrayList();

                    for (Object o : result) {
                        MediaFile item = (MediaFile) o;
                        boolean mediaFile = false;
                        if (item.isFile()) {
                            String otherFolder = item.getName();
                            x.d_2.j(otherFolder, "it.name");
                            if (xb.h_2.L(otherFolder, ".nomedia", false, 2)) {
                                mediaFile = true;
                            }
                        } else if (item.isDirectory()) {
                            String otherFolder = item.getName();
                            // Sent has its own MessageFolder option, so it is kept out of this
                            // listing.
                            if (x.d_2.g(otherFolder, "Sent") || x.d_2.g(otherFolder, "Private")) {
                                mediaFile = true;
                            }
                        }

                        if (!mediaFile) {
                            mediaFiles.add(o);
                        }
                    }

                    // Only the filtered entries are sorted and returned.
                    list = FileIntents.sortFiles((List) mediaFiles, true);
                }

                return list;
        }
    }

    final class CleanerLiveDataFactory extends qb.g_2 implements pb.a_2 {
        CleanerLiveDataFactory() {
            super(0);
        }

        @Override
        public Object b() {
            // Builds the live data over the same directory this repository reads.
            return new CleanerLiveData(mediaDirectory, false, 2);
        }
    }
}
