package mvp;

/**
 * Presenter as the screen base classes hold it: destroyed with its screen.
 */
public interface HostPresenter {
    void onDestroy();
}
