package app.media;

public enum MessageFolder {
    /**
     * Chooses which subfolder of a media type to list: the received files, "Sent" or "Private".
     */
    RECEIVED(0), SENT(1), PRIVATE(2);

    MessageFolder(int index) {
    }
}
