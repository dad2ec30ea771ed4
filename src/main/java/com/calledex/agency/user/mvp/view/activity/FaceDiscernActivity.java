/*
 * Runs Aliyun ZIM face verification for one of three flows, chosen by the intent extra
 * "bundle_Type": phoneVer, accountVerify or faceVerify. Each flow sets its own bizCode and takes
 * the name and ID number from either the cached user or a passed VerifyUserBean. A tap on the
 * register button first requests the camera permission, then the phone-state permission. It then
 * asks the presenter for a certifyId, runs the ZIM verify screen, and has the presenter check the
 * outcome. onFaceVerified then sends phoneVer to ChangePhoneActivity with the certifyId, sends
 * accountVerify to ChangeNewTelActivity with the bean and file ids, or, for faceVerify, confirms
 * the result through the presenter, which ends in onSaveSuccess.
 */
package com.calledex.agency.user.mvp.view.activity;

import app.common.ToastUtils;

import android.Manifest;
import android.os.Bundle;
import android.view.View;

import permission.PermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.calledex.agency.common.bean.event.PersonAuthenticationCompleteEvent;
import com.calledex.agency.common.bean.event.PersonalCompleteEvent;
import com.calledex.agency.common.bean.event.UpdateIdentityStateEvent;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.user.bean.VerifyUserBean;
import com.calledex.agency.user.mvp.model.FaceDiscernModel;
import com.calledex.agency.user.mvp.presenter.FaceDiscernPresenter;

import app.ui.binding.FaceDiscernBinding;

import app.user.contract.ProfileView;

import org.greenrobot.eventbus.EventBus;

/**
 * 人脸识别界面
 */

@Route(path = "/user/FaceDiscernActivity")
public class FaceDiscernActivity extends BaseMvpActivity<FaceDiscernPresenter> implements ProfileView {
    @Autowired
    IUserService userService;
    FaceDiscernBinding binding;
    /**
     * The default equals the faceVerify value, so a launch without a type extra uses the
     * faceVerify bizCode.
     */
    private String bizCode = "1000001066";//人脸识别bizcode传参
    private String realName;//真实姓名
    private String idNumber;//身份证号
    /**
     * Both file ids stay empty except in the accountVerify flow. That flow replaces them with the
     * intent values, which may be null if the extras lack the keys.
     */
    private String fileId1 = "";
    private String fileId2 = "";
    private VerifyUserBean verifyUserBean;

    private void onStartFaceClick(View view) {
        CameraPermissionCallback callback = new CameraPermissionCallback(this);
        PermissionUtils.request(callback, Manifest.permission.CAMERA);
    }

    private void parseIntentType() {
        // The type is null when there are no extras, and then no flow is chosen and the name and
        // ID number stay null.
        String type = getIntent().getExtras() != null ? getIntent().getExtras().getString("bundle_Type") : null;
        if (getIntent().getExtras() != null && type != null) {
            switch (type) {
                case "phoneVer":
                    bizCode = "1000001090";
                    fillFromUserInfo();
                    break;
                case "accountVerify":
                    bizCode = "1000001089";
                    // The bean is kept even when it is null and is forwarded unchanged to
                    // ChangeNewTelActivity after verification.
                    VerifyUserBean verifyUser = (VerifyUserBean) getIntent().getExtras().getSerializable("bundle_object");
                    verifyUserBean = verifyUser;
                    if (verifyUser != null) {
                        fillFromVerifyUser(verifyUser);
                    }
                    fileId1 = getIntent().getExtras().getString("bundle_fileid1");
                    fileId2 = getIntent().getExtras().getString("bundle_fileid2");
                    break;
                case "faceVerify":
                    bizCode = "1000001066";
                    fillFromUserInfo();
                    break;
                default:
                    break;
            }
        }
    }

    private void fillFromVerifyUser(VerifyUserBean user) {
        realName = user.getRealName();
        idNumber = user.getIdNumber();
    }

    /**
     * Reads from userService, so the cached user info must be available when the phoneVer or
     * faceVerify flow is parsed.
     */
    private void fillFromUserInfo() {
        realName = userService.getUserInfo().getRealName();
        idNumber = userService.getUserInfo().getIdNumber();
    }

    /**
     * The camera callback holds the activity so it can move on to the second permission step.
     */
    private static class CameraPermissionCallback implements PermissionUtils.Callback {
        final FaceDiscernActivity activity;

        CameraPermissionCallback(FaceDiscernActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(boolean granted) {
            if (granted) {
                // The camera permission is granted, so verification continues with the phone-state
                // request.
                activity.checkPermissionsAndVerify();
            } else {
                PermissionUtils.showDeniedHint(activity, Manifest.permission.CAMERA);
            }
        }
    }

    final void checkPermissionsAndVerify() {
        PermissionUtils.request(new PermissionUtils.Callback() {
            @Override
            public void onResult(boolean granted) {
                // The granted flag is not checked, so verification starts whether or not
                // READ_PHONE_STATE is granted.
                showDefaultLoading();
                // Device meta info from ZIM is sent with the bizCode, name and ID number so the
                // presenter can obtain a certifyId, which comes back through onCertifyIdReceived.
                String metaInfo = ZIMFacade.getMetaInfos(FaceDiscernActivity.this);
                presenter.initFaceVerify(bizCode, metaInfo, realName, idNumber);
            }
        }, Manifest.permission.READ_PHONE_STATE);
    }

    @Override
    public void onCertifyIdReceived(String certifyId) {
        ZIMFacadeBuilder.create(this)
                .verify(certifyId, true, response -> {
                    switch (response.code) {
                        // Codes 1000 and 2006 go to the presenter's server-side check together
                        // with the code. Every other code ends the attempt here.
                        case 1000:
                        case 2006:
                            presenter.describeFaceVerify(certifyId, bizCode, response.code);
                            break;
                        default:
                            // 不成功的各种情况
                            dismissLoadingDialog();
                            showVerifyError(response);
                            break;
                    }
                    return true;
                });
    }

    /**
     * Codes 1003, 2002 and 2003 get their own messages. Any other failure code shows the generic
     * "初始化失败，请重试".
     */
    private void showVerifyError(ZIMResponse response) {
        String message;
        switch (response.code) {
            case 1003:
                message = "您取消认证";
                break;
            case 2002:
                message = "网络错误，请重试";
                break;
            case 2003:
                message = "设备时间设置不对";
                break;
            default:
                message = "初始化失败，请重试";
                break;
        }
        showError(message);
    }

    @Override
    public void onSaveSuccess() {
        dismissLoadingDialog();
        // The cached user is marked "01" before logout. The three events are then posted and the
        // screen closes.
        userService.getUserInfo().setFaceIdentification("01");
        userService.logout();
        EventBus.getDefault().post(new PersonalCompleteEvent());
        EventBus.getDefault().post(new UpdateIdentityStateEvent());
        EventBus.getDefault().post(new PersonAuthenticationCompleteEvent());
        finish();
    }

    @Override
    public void showError(String error) {
        ToastUtils.show(appContext, error);
    }

    @Override
    public void onFaceVerified(String certifyId) {
        // The success toast shows for every flow before routing.
        showError("识别成功");
        if (getIntent().getExtras() != null && getIntent().getExtras().getString("bundle_Type") != null) {
            Bundle mBundle = new Bundle();
            String type = getIntent().getExtras().getString("bundle_Type");
            switch (type) {
                case "phoneVer":
                    dismissLoadingDialog();
                    // The certifyId becomes ChangePhoneActivity's verifyId, which that screen
                    // reads under the same key.
                    mBundle.putString("intent_key_mobileVerifyId", certifyId);
                    startActivity2(ChangePhoneActivity.class, mBundle);
                    // Only the phoneVer flow closes this screen. After accountVerify it stays in
                    // the back stack.
                    finish();
                    break;
                case "accountVerify":
                    dismissLoadingDialog();
                    mBundle.putSerializable("bundle_object", verifyUserBean);
                    mBundle.putString("bundle_fileid1", fileId1);
                    mBundle.putString("bundle_fileid2", fileId2);
                    startActivity2(ChangeNewTelActivity.class, mBundle);
                    break;
                // The loading dialog stays up here until onSaveSuccess dismisses it.
                case "faceVerify":
                    // 调接口完成认证
                    presenter.confirmFaceDiscern(userService.getUserInfo().getUserId(),"01");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void initData() {
        parseIntentType();
    }

    @Override
    public void initView() {
        // Must run before anything reads userService.
        ARouter.getInstance().inject(this);
        // ZIM is installed here, before any verify call.
        ZIMFacade.install(this);
    }

    @Override
    public void initPresenter() {
        presenter = new FaceDiscernPresenter(new FaceDiscernModel(), this);
    }

    @Override
    public void initListener() {
        binding.register.setOnClickListener(view -> {
            onStartFaceClick(view);
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    protected View createContentView() {
        binding = FaceDiscernBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }
}
