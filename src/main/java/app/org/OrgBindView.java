package app.org;

import com.calledex.agency.organization.bean.StatusBean;
import mvp.BaseView;

/**
 * The corporate bank verification form: the answer of a submission.
 */
public interface OrgBindView extends BaseView {

    void showAlertWithMessage(String title, String message);

    void showBindStatus(StatusBean bean);
}
