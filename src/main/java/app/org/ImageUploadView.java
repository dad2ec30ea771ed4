package app.org;

import com.calledex.agency.common.bean.UploadFileResultBean;
import java.util.List;
import mvp.BaseView;

/**
 * The change-org-info screen: the uploaded proofs, then the submission's outcome.
 */
public interface ImageUploadView extends BaseView {

    void showImageList(List<UploadFileResultBean> list);

    void showManualReviewPrompt(String message);

    void clearImages();
}
