package listener;

/**
 * Told when the debug host screen has stored another server.
 */
public interface OnHostChangedListener {
    void onHostChanged();
}
