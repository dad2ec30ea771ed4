/*
 * View for the scan screen, built on BaseListView: toast, message and warning text channels,
 * config and scanned-user display, two hide calls, and showSealMissing and showNoSealDialog
 * prompts.
 */
package app.scan;

import com.calledex.agency.scan.bean.ScanUserInfoBean;
import com.calledex.agency.scan.bean.SignServiceConfigBean;

import java.util.List;

import mvp.BaseListView;

public interface ScanView extends BaseListView {
    void showToast(String message);
    void showMessage(String message);
    void showWarning(String message);
    void showSignServiceConfig(SignServiceConfigBean signServiceConfigBean);
    void showScanUserInfo(List<ScanUserInfoBean> scanUserInfoList);
    void hideLoading();
    void hideProgress();
    void showSealMissing();

    void showNoSealDialog();

}
