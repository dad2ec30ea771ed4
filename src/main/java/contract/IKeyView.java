/*
 * View callbacks for a looked-up key, a finished activation and an error message.
 */
package contract;

import com.calledex.agency.common.bean.KeyBean;

import mvp.BaseView;

/**
 * The activation key screen.
 */
public interface IKeyView extends BaseView {

    void showKeyInfo(KeyBean bean);

    void onActivateSuccess();

    void error(String msg);
}
