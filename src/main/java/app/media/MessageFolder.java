package app.media;

public enum MessageFolder {
    /**
     * Chooses which subfolder of a media type to list; PRIVATE is listed like RECEIVED.
     */
    RECEIVED(0), SENT(1), PRIVATE(2);

    MessageFolder(int index) {
    }
}
