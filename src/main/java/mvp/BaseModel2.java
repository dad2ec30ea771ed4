package mvp;

/**
 * Model side of the MVP base: what BasePresenter may call on any model.
 */
public interface BaseModel2 {
    void onDestroy();
}
