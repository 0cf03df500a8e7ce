/*
 * Media categories, each with a fixed integer code independent of declaration order.
 */
package app.media;

public enum MediaType {
    IMAGE(0),
    VIDEO(2),
    DOCUMENT(1),
    VOICE(4),
    WALLPAPER(5),
    GIF(6),
    AUDIO(3),
    OTHER(7);

    public final int code;

    MediaType(int code) {
        this.code = code;
    }
}
