package mvp;

import android.app.Activity;
import android.content.Context;

/**
 * What every presenter may call on its view. The screen base classes (BaseMvpActivity,
 * BaseMvpFragment and their subclasses) implement each of these.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    void dismissLoading();

    void dismissLoadingDialog();

    void showToast(String message);

    void showMessage(String message);

    void showError(String message);

    Activity getActivity();

    Context getContext();
}
