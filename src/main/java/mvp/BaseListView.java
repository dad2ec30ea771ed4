package mvp;

/**
 * View of a paged list screen: a failed page is reported through showListError.
 */
public interface BaseListView extends BaseView {
    void showListError(String message);
}
