package app.cleaner;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.talredor.iquitos.cleaner.CleanerInitProvider;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.function.BooleanSupplier;

/** A WhatsApp Media folder made under Robolectric's external storage, and a wait for the loads. */
final class CleanerTestMedia {

    private CleanerTestMedia() {}

    /** Images: a.jpg (300 B, oldest), b.jpg (100 B), c.jpg (200 B, newest), .nomedia, Sent/s.jpg; Video: v.mp4; Documents: d.pdf, e.txt. */
    static void make() throws IOException {
        // Android starts the cleaner's provider with the app; it sets the Media folder.
        Robolectric.setupContentProvider(CleanerInitProvider.class, "com.talredor.iquitos.whatswebscan.cleanerinitprovider");
        file("WhatsApp Images/a.jpg", 300, 1000L);
        file("WhatsApp Images/b.jpg", 100, 2000L);
        file("WhatsApp Images/c.jpg", 200, 3000L);
        file("WhatsApp Images/.nomedia", 0, 1000L);
        file("WhatsApp Images/Sent/s.jpg", 50, 1000L);
        file("WhatsApp Video/v.mp4", 1000, 1000L);
        file("WhatsApp Documents/d.pdf", 10, 1000L);
        file("WhatsApp Documents/e.txt", 5, 1000L);
    }

    static File file(String path, int size, long modified) throws IOException {
        File file = new File(cleanerdata.WhatsAppMediaFolder.INSTANCE, path);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        file.setLastModified(modified);
        return file;
    }

    /** Runs the main looper until the condition holds (the loads run on background threads). */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 2000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
