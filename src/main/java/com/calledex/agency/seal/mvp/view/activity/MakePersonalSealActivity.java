/*
 * Lets the signed-in user create and save a personal seal image. initData asks the presenter for
 * person seal types. showSealTypes binds them to the spinner, and picking a new type stamps the
 * user's real name into the preview. A throttled tap on the apply text renders the preview to a
 * bitmap, saves it as a PNG once storage permission is granted, and uploads it. showUploadResult
 * then calls saveSeal with the returned file id and the chosen type, and showSaveSuccess ends the
 * flow.
 */
package com.calledex.agency.seal.mvp.view.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;

import app.common.ImageFileUtil;
import app.common.SystemInfoUtils;
import app.seal.binding.MakePersonalSealActivityBinding;
import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;
import seal.view.SealTypeView;
import image.BitmapUtils;
import spinner.OnSpinnerItemSelectedListener;
import spinner.SpinnerTextFormatter;
import event.SealUpdateEvent;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.seal.bean.SealTypeEnumBean;
import com.calledex.agency.seal.mvp.model.MakeSealModel;
import com.calledex.agency.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.jakewharton.rxbinding3.view.RxView;
import io.reactivex.functions.Consumer;
import kotlin.Unit;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/seal/MakePersonSealActivity")
public class MakePersonalSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {

    /**
     * Filled by ARouter.inject in initPresenter; fillRealName reads the user's real name from it.
     */
    @Autowired
    IUserService userService;

    /**
     * Set only by showSealTypes; the spinner listener indexes it by position.
     */
    private List<SealTypeEnumBean> sealTypes;
    /**
     * Null until the user picks a type. The apply tap is rejected while it is null, and
     * showUploadResult reads its seal type.
     */
    private SealTypeEnumBean selectedSealType;
    private MakePersonalSealActivityBinding binding;

    @Override
    protected View createContentView() {
        binding = MakePersonalSealActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "制作印章";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void makeSeal() {
        // The preview is captured and scaled to 180 by 180 before the permission prompt, so the
        // saved image is the preview as it looked at the tap.
        Bitmap bitmap = BitmapUtils.scale(BitmapUtils.fromView(binding.sealPreview), 180, 180);
        PermissionRequest request = new PermissionRequest(this);
        request.permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .start(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        tempFileName = SystemInfoUtils.getUniqueId();
                        showLoadingDialog("正在制作...");
                        // The saved PNG's path is passed to uploadFile; the upload result comes
                        // back through showUploadResult.
                        String savedToPath = ImageFileUtil.savePngToFile(MakePersonalSealActivity.this, bitmap);
                        File tempFile = new File(savedToPath);
                        // uploadFile
                        presenter.uploadFile(tempFile.getPath());
                    }

                    @Override
                    public void onDenied() {
                        // Denial only shows a hint; nothing is saved or uploaded.
                        PermissionUtils.showDeniedHint(appContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
    }

    private void initSealTypeSpinner() {
        // The same formatter renders both the dropdown rows and the selected text, showing each
        // type's seal name.
        SpinnerTextFormatter<SealTypeEnumBean> formatter = new SpinnerTextFormatter<SealTypeEnumBean>() {
            @Override
            public Spannable format(SealTypeEnumBean sealTypeEnumBean) {
                return new SpannableString(sealTypeEnumBean.getSealName());
            }
        };
        binding.sealTypeSpinner.setSpinnerTextFormatter(formatter);
        binding.sealTypeSpinner.setSelectedTextFormatter(formatter);
        binding.sealTypeSpinner.attachDataSource(sealTypes);
    }

    private String tempFileName;

    private void fillRealName() {
        binding.sealPreview.setSealText(userService.getUserInfo().getRealName());
    }

    /**
     * Reports success. Pressing OK posts a SealUpdateEvent and then finishes.
     */
    @Override
    public void showSaveSuccess() {
        // Closes the loading dialog opened in makeSeal's granted branch.
        dismissLoadingDialog();
        new GXAlertDialog.Builder(appContext)
                .setTitle("制作成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new SealUpdateEvent());
                        finish();
                    }
                }).show();
    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> list) {
        this.sealTypes = list;
        initSealTypeSpinner();
    }

    @Override
    public void showSealTypeDetail(String tips, String fileId) {

    }

    @Override
    public void showOcrResult(String fileId) {

    }

    @Override
    public void showEmptyView() {

    }

    @Override
    public void showUploadResult(UploadFileResultBean uploadFileResultBean) {
        // Second step of the save: the uploaded file id and the selected type's code go to
        // saveSeal, with the third argument fixed as "01".
        presenter.saveSeal(uploadFileResultBean.getFileId(), selectedSealType.getSealType(), "01");
    }

    @Override
    public void initData() {
        presenter.loadPersonSealTypes();
    }

    @Override
    public void initView() {
        showLoading2();
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    @Override
    public void initListener() {
        binding.sealTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int id) {
                // Keeps the spinner's shown index in step with the tap. Re-picking the current
                // type skips the refill because equals matches it.
                binding.sealTypeSpinner.setSelectedIndex(position);
                SealTypeEnumBean sealTypeEnumBean = sealTypes.get(position);
                if (!sealTypeEnumBean.equals(selectedSealType)) {
                    selectedSealType = sealTypes.get(position);
                    fillRealName();
                    // The preview stays hidden until the first type is chosen.
                    binding.sealPreview.setVisibility(View.VISIBLE);
                }
            }
        });

        // Ignore repeated clicks within one second
        RxView.clicks(binding.applyText)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(new Consumer<Unit>() {
                    @Override
                    public void accept(Unit click) throws Exception {
                        // With no type chosen there is nothing to pass to saveSeal, so the tap
                        // ends with a toast.
                        if (selectedSealType == null) {
                            showToastMessage("请选择印章类型");
                            return;
                        }
                        makeSeal();
                    }
                });
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String msg) {

    }

    @Override
    public void showMemberPowers(String message, int tab) {

    }

    @Override
    public void showTab(int tab) {

    }

}
