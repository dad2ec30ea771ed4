package event;

/**
 * EventBus event: the answer given in CancellationDialogActivity, confirmed or not.
 */
public class CancelEvent {
    public final boolean confirmed;

    public CancelEvent(boolean confirmed) {
        this.confirmed = confirmed;
    }
}
