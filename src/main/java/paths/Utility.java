package paths;

public final class Utility {
    private Utility() {}

    /** The text after the last dot of the file name, or "" when it has none. */
    public static String extensionOf(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1);
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(dot + 1);
    }
}
