// Stand-in: where the decompiled code keeps the in-app update component once built.
package appupdate;

public final class UpdateComponentHolder {
    public static UpdateComponent component;

    private UpdateComponentHolder() {}
}
