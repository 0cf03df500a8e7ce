/*
 * Runs one screen of the app without a device, so it can be looked at. System properties choose
 * the activity, seed recovered media and external files, and set intent extras. Then the app's own
 * providers start, requested permissions are granted, and the activity is built and resumed. The
 * main looper runs for about five seconds, after which the visible texts are printed and the
 * window is drawn into a PNG. Data and permissions are put in place before the activity starts, so
 * its first load finds them.
 */
package com.talredor.iquitos.mainapp;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.talredor.iquitos.data.recovery.database.entities.MediaItem;
import com.talredor.iquitos.data.recovery.database.entities.MediaType;

import data.AppRepository;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start command (see README): starts the screen -Dscreen=Activity (simple or full class name; default the
 * launcher) with the intent extras -Dextras=k=v,... (true/false: boolean, 12: int, 12L: long, else text),
 * prints the texts on screen and writes the window to target/screen-Activity.png. -Dmedia=TYPE:path,... first
 * puts those files into the store as recovered media (TYPE: IMAGE, VIDEO, AUDIO or DOCUMENT; ids 1, 2, ...);
 * -Dfiles=DIR first lays the tree DIR into external storage. The user grants the permissions asked for.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartScreen {
    @Test
    public void start() throws Exception {
        String screen = System.getProperty("screen", "");
        Class<? extends Activity> activityClass = activityClass(screen.isEmpty() ? "WhatsWebScanActivity" : screen);
        // An empty -Dmedia gives one empty entry with no colon, which is skipped. Each entry
        // splits at its first colon, so "IMAGE:/tmp/a.jpg" stores /tmp/a.jpg as IMAGE. A type that
        // is not an enum name makes valueOf throw.
        for (String media : System.getProperty("media", "").split(",")) {
            if (media.contains(":")) {
                new AppRepository(RuntimeEnvironment.getApplication()).insertMediaItem(new MediaItem(null,
                        new File(media.substring(media.indexOf(':') + 1)).getAbsolutePath(),
                        MediaType.valueOf(media.substring(0, media.indexOf(':')))));
            }
        }
        if (!System.getProperty("files", "").isEmpty()) { // a folder tree laid into external storage
            // The tree is merged into external storage, and same-named files are replaced.
            copy(new File(System.getProperty("files")), Environment.getExternalStorageDirectory());
        }
        // Every permission the manifest requests is granted before the activity exists.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication()
                .getPackageManager().getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(),
                        PackageManager.GET_PERMISSIONS).requestedPermissions);
        // Android starts the app's providers with it
        for (android.content.pm.ProviderInfo provider : RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            // Providers whose class lies outside the com.talredor packages are not created here.
            if (provider.name.startsWith("com.talredor")) {
                Robolectric.setupContentProvider((Class) Class.forName(provider.name), provider.authority);
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), activityClass);
        // Entries split at commas, then at their first '=', so a value may contain '=' but not a
        // comma. Types are tried in order: "on=true" gives a boolean, "n=12" an int, "id=12L" a
        // long 12, and anything else is text. A digit string beyond int range makes parseInt
        // throw, so it needs the L suffix.
        for (String extra : System.getProperty("extras", "").split(",")) {
            if (extra.contains("=")) {
                String key = extra.substring(0, extra.indexOf('='));
                String value = extra.substring(extra.indexOf('=') + 1);
                if (value.equals("true") || value.equals("false")) {
                    intent.putExtra(key, Boolean.parseBoolean(value));
                } else if (value.matches("-?\\d+")) {
                    intent.putExtra(key, Integer.parseInt(value));
                } else if (value.matches("-?\\d+L")) {
                    intent.putExtra(key, Long.parseLong(value.substring(0, value.length() - 1)));
                } else {
                    intent.putExtra(key, value);
                }
            }
        }
        // setup runs create, start, post-create, resume and visible, so the views are laid out
        // before the checks.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
        if (asked != null) { // the user grants what the screen asks for
            // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            int[] granted = new int[asked.requestedPermissions.length];
            activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        // 100 rounds of 50 ms give about five seconds, and each idle runs whatever background work
        // has posted to the main thread.
        for (int i = 0; i < 100; i++) { // lets background loads (store, images) land on the screen
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        View window = activity.getWindow().getDecorView();
        System.out.println("Screen " + activityClass.getName() + (activity.isFinishing() ? " (finished)" : ""));
        printTexts(window);
        // createBitmap rejects a zero width or height, so an unmeasured window still yields a 1×1
        // image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, window.getWidth()), Math.max(1, window.getHeight()),
                Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so each run overwrites that screen's
        // earlier PNG.
        File png = new File("target/screen-" + activityClass.getSimpleName() + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window: " + png.getAbsolutePath());
    }

    /** The activity of the manifest with this class name or simple name. */
    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(String name) throws Exception {
        // Matches the full class name or a dotted suffix: "MainActivity" finds com.a.MainActivity
        // but not com.a.XMainActivity. The first matching manifest entry wins.
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        for (ActivityInfo info : packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).activities) {
            if (info.name.equals(name) || info.name.endsWith("." + name)) {
                try {
                    return (Class<? extends Activity>) Class.forName(info.name);
                } catch (ClassNotFoundException e) {
                    throw new AssertionError(info.name + " is left out of the build", e);
                }
            }
        }
        throw new AssertionError("No activity " + name + " in the manifest");
    }

    private static void copy(File from, File to) throws Exception {
        if (from.isDirectory()) {
            to.mkdirs();
            for (File child : from.listFiles()) {
                copy(child, new File(to, child.getName()));
            }
        } else {
            java.nio.file.Files.copy(from.toPath(), to.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /**
     * Walks the tree depth-first in child order and prints each non-empty TextView, subclasses
     * such as Button included. An invisible or gone view hides its whole subtree.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
