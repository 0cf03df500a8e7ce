package app.permissions;

import android.Manifest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The permissions the WhatsApp Web screen asks for and the callbacks waiting for their grant; the
 * screen's permission result (codes 1 audio, 2 camera, 3 storage) runs and clears them.
 */
public final class PermissionState {
    public static final String[] audio = {Manifest.permission.RECORD_AUDIO};
    public static final String[] camera = {Manifest.permission.CAMERA};
    public static final String[] DOWNLOAD_PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public static Function0<Unit> audioCallback;
    public static Function0<Unit> cameraCallback;
    public static Function0<Unit> storageCallback;

    private PermissionState() {}
}
