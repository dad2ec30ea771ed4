/*
 * Callbacks a seal type screen implements for loading, empty and error states, member powers, OCR
 * and upload results, type details, tabs and toasts.
 */
package seal.view;

import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.seal.bean.SealTypeEnumBean;

import java.util.List;

import mvp.BaseView;

public interface SealTypeView extends BaseView {
    void hideLoading();

    void showEmptyView();

    void showError(String message);

    void showMemberPowers(String message, int tab);

    void showOcrResult(String fileId);

    void showSealTypeDetail(String tips, String fileId);

    void showSealTypes(List<SealTypeEnumBean> list);

    void showTab(int index);

    void showToast(String message);

    void showUploadResult(UploadFileResultBean uploadFileResultBean);

    /**
     * Both default methods do nothing, so implementers override them only when needed.
     */
    default void showScanResult(String path) {}

    default void showSaveSuccess() {}
}
