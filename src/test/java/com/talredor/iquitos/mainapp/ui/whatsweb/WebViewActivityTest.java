/*
 * Exercises WebViewActivity under Robolectric through its WhatsWebView. The tests cover the loaded
 * URL and user agent, downloads through the download listener and the Android JavaScript bridge,
 * the storage and camera permission flows, the keyboard and fullscreen toggles, the file chooser,
 * and resetting the session. Most tests reach the web view's listeners and clients through its
 * shadow and call them as the page would. They then inspect what the activity started, evaluated,
 * requested or showed. Blob saves need the main looper to run a name dialog while the bridge call
 * waits on another thread, and saveBlob handles that.
 */
package com.talredor.iquitos.mainapp.ui.whatsweb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.PermissionRequest;
import android.webkit.WebChromeClient;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.talredor.iquitos.mainapp.ui.whatsweb.webview.WhatsWebView;
import com.talredor.iquitos.whatswebscan.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import app.permissions.PermissionState;
import app.webview.JavaScriptInterface;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {

    /**
     * Finds the web view by id in the given activity's layout.
     */
    private static WhatsWebView webView(WebViewActivity activity) {
        return activity.findViewById(R.id.whatsWebView);
    }

    @Test
    public void loadsWhatsAppWebWithTheRemoteConfigUserAgent() {
        // The remote-config default is set before the activity is built, because by the end of
        // setup the web view already carries the user agent.
        FirebaseRemoteConfig.getInstance().setDefaultsAsync(Collections.singletonMap("user_agent", "Desktop/1.0"));
        WhatsWebView webView = webView(Robolectric.buildActivity(WebViewActivity.class).setup().get());

        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Desktop/1.0", webView.getSettings().getUserAgentString());
    }

    @Test
    public void blobDownloadIsSavedUnderTheTypedNameInDownloads() throws Exception {
        Robolectric.setupContentProvider(FakeMediaProvider.class, "media");
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WhatsWebView webView = webView(activity);

        // A blob URL is not downloaded directly; the listener evaluates script that hands the blob
        // to the bridge's getBase64FromBlobData.
        shadowOf(webView).getDownloadListener().onDownloadStart("blob:https://web.whatsapp.com/1", "ua", "", "application/pdf", 5);
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript().contains("Android.getBase64FromBlobData"));

        JavaScriptInterface bridge = (JavaScriptInterface) shadowOf(webView).getJavascriptInterface("Android");
        // Saving under the same name twice keeps both files: the second gets a " (1)" suffix, as
        // the file checks below show.
        assertTrue(saveBlob(bridge, "report").startsWith("content://media/"));
        assertTrue(saveBlob(bridge, "report").startsWith("content://media/"));

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        assertArrayEquals("%PDF-".getBytes(), Files.readAllBytes(new File(downloads, "report.pdf").toPath()));
        assertArrayEquals("%PDF-".getBytes(), Files.readAllBytes(new File(downloads, "report (1).pdf").toPath()));

        // A file that cannot be written (a folder holds its name) is a failed download.
        new File(downloads, "taken.pdf").mkdirs();
        // A failed save returns an empty string from the bridge and shows the could-not-download
        // toast.
        assertEquals("", saveBlob(bridge, "taken"));
        assertEquals(activity.getString(R.string.could_not_download_file), ShadowToast.getTextOfLatestToast());

        // A closing screen shows no dialog; the file keeps its default name.
        activity.finish();
        // saveBlob finds no showing dialog here, so the typed name "unused" is never entered and
        // the page's name doc.pdf is kept.
        assertTrue(saveBlob(bridge, "unused").startsWith("content://media/"));
        assertArrayEquals("%PDF-".getBytes(), Files.readAllBytes(new File(downloads, "doc.pdf").toPath()));
    }

    @Test
    public void downloadWaitingForTheStoragePermissionResumesWhenGranted() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        // Below Android 10 a download first needs the storage permission.
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so it is forced to 28 only around the download call and
        // restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            shadowOf(webView(activity)).getDownloadListener()
                    .onDownloadStart("https://web.whatsapp.com/f.pdf", "ua", "", "application/pdf", 5);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        DownloadManager manager = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // With the permission missing, nothing is queued, and the permission request goes out with
        // request code 3.
        assertEquals(0, shadowOf(manager).getRequestCount());
        assertEquals(3, shadowOf(activity).getLastRequestedPermission().requestCode);

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Feeds the grant back with the same code and permission list. The waiting download is
        // then enqueued exactly once, and the stored callback is cleared.
        activity.onRequestPermissionsResult(3, PermissionState.DOWNLOAD_PERMISSIONS, new int[] {PackageManager.PERMISSION_GRANTED});

        assertEquals(1, shadowOf(manager).getRequestCount());
        assertNull(PermissionState.storageCallback);
    }

    @Test
    public void keyboardSettingSurvivesARestartOfTheScreen() {
        WebViewActivity first = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        ViewGroup container = first.findViewById(R.id.webViewContainer);
        // The keyboard starts off: the container blocks focus from reaching the web view.
        assertEquals(ViewGroup.FOCUS_BLOCK_DESCENDANTS, container.getDescendantFocusability());

        // Turning the keyboard on outlives the finished activity, so a new instance starts with
        // the setting on and focus allowed.
        shadowOf(first).clickMenuItem(R.id.webview_menu_toggle_keyboard);
        first.finish();

        WebViewActivity second = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        assertTrue(second.getKeyboardEnabled());
        container = second.findViewById(R.id.webViewContainer);
        assertTrue(container.getDescendantFocusability() != ViewGroup.FOCUS_BLOCK_DESCENDANTS);
    }

    @Test
    public void fullscreenIsLeftThroughTheFab() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        View fab = activity.findViewById(R.id.fab);
        View toolbar = activity.findViewById(R.id.toolbar);

        // Fullscreen hides the toolbar and shows the fab as the way back.
        shadowOf(activity).clickMenuItem(R.id.webview_fullscreen);
        assertEquals(View.VISIBLE, fab.getVisibility());
        assertEquals(View.GONE, toolbar.getVisibility());

        fab.performClick();
        // Runs any work the click posted before the visibility is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, toolbar.getVisibility());
        assertTrue(fab.getVisibility() != View.VISIBLE);
        assertFalse(activity.fullscreen);
    }

    @Test
    public void chosenFileReachesThePage() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WhatsWebView webView = webView(activity);
        AtomicReference<Uri[]> chosen = new AtomicReference<>();
        // Describes opening a single file of any type; the title and filename hint stay null.
        WebChromeClient.FileChooserParams params = new WebChromeClient.FileChooserParams() {
            @Override public Intent createIntent() { return new Intent(Intent.ACTION_GET_CONTENT).setType("*/*"); }
            @Override public int getMode() { return MODE_OPEN; }
            @Override public String[] getAcceptTypes() { return new String[] {"*/*"}; }
            @Override public boolean isCaptureEnabled() { return false; }
            @Override public CharSequence getTitle() { return null; }
            @Override public String getFilenameHint() { return null; }
        };

        // The page's callback is chosen::set, so whatever the activity hands back lands in chosen.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, params);
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        // A single pick comes back as the result's data URI and reaches the page as a one-element
        // array.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://files/1")));

        assertArrayEquals(new Uri[] {Uri.parse("content://files/1")}, chosen.get());

        // Several files come back as clip data.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, chosen::set, params);
        picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent several = new Intent();
        // The first URI goes in the clip's first item and the second is added after it; both must
        // reach the page in that order.
        several.setClipData(ClipData.newRawUri("", Uri.parse("content://files/2")));
        several.getClipData().addItem(new ClipData.Item(Uri.parse("content://files/3")));
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, several);
        assertArrayEquals(new Uri[] {Uri.parse("content://files/2"), Uri.parse("content://files/3")}, chosen.get());
    }

    @Test
    public void cameraGrantAsksToRetryThePhoto() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        AtomicReference<String> answer = new AtomicReference<>();
        PermissionRequest request = new PermissionRequest() {
            @Override public Uri getOrigin() { return null; }
            // Asks only for video capture.
            @Override public String[] getResources() { return new String[] {RESOURCE_VIDEO_CAPTURE}; }
            @Override public void grant(String[] resources) { answer.set("granted"); }
            @Override public void deny() { answer.set("denied"); }
        };

        shadowOf(webView(activity)).getWebChromeClient().onPermissionRequest(request);
        // Without the camera permission the page's request is denied at once, and the activity
        // asks the system with request code 2.
        assertEquals("denied", answer.get());
        assertEquals(2, shadowOf(activity).getLastRequestedPermission().requestCode);

        // After the grant the activity shows a dialog; the page's earlier request stays denied.
        activity.onRequestPermissionsResult(2, PermissionState.camera, new int[] {PackageManager.PERMISSION_GRANTED});
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void resetClearsTheSessionAndLoadsThePageAgain() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class).setup().get();
        WhatsWebView webView = webView(activity);
        // Seeds a cookie and moves the page off WhatsApp Web, so that the reload back to it can be
        // observed.
        CookieManager.getInstance().setCookie("https://web.whatsapp.com/", "session=1");
        webView.loadUrl("about:blank");

        shadowOf(activity).clickMenuItem(R.id.webview_menu_refresh);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Reset clears the page's local storage through script, removes every cookie and loads
        // WhatsApp Web again.
        assertEquals("localStorage.clear()", shadowOf(webView).getLastEvaluatedJavascript());
        assertFalse(CookieManager.getInstance().hasCookies());
        assertEquals("https://web.whatsapp.com/", shadowOf(webView).getLastLoadedUrl());
    }

    /**
     * The page calls the bridge on a thread of its own; meanwhile the main looper runs the name
     * dialog, where the name is typed and confirmed.
     */
    private static String saveBlob(JavaScriptInterface bridge, String name) throws Exception {
        AtomicReference<String> result = new AtomicReference<>();
        // The bridge call waits until the dialog is answered, so it runs off the main thread and
        // leaves its result in an AtomicReference that is read after the loop.
        Thread page = new Thread(() -> result.set(
                bridge.getBase64FromBlobData("data:application/pdf;base64,JVBERi0=", "application/pdf", "doc.pdf")));
        page.start();
        boolean named = false;
        // The 20-second cap keeps a stuck call from hanging the test; in that case the result read
        // afterwards may still be null.
        long end = System.currentTimeMillis() + 20000;
        while (page.isAlive() && System.currentTimeMillis() < end) {
            // Runs pending main-looper work on each pass, so the name dialog can appear and its
            // confirmation can be handled.
            shadowOf(Looper.getMainLooper()).idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            // named makes the name be typed and confirmed only once, even if the same dialog is
            // still reported as the latest on later passes.
            if (!named && dialog != null && dialog.isShowing()) {
                findEditText(dialog.getWindow().getDecorView()).setText(name);
                ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                named = true;
            }
            Thread.sleep(10);
        }
        return result.get();
    }

    /**
     * Searches the view tree depth first and returns the first EditText, or null when there is
     * none, so the dialog's name field is found without knowing its id.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = findEditText(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
