/*
 * A landscape, full-screen screen where the user draws a signature on a SignaturePad, picks a pen
 * width and colour, and saves the drawing. Changing the width level or the colour to a different
 * value clears the pad first, so one drawing never mixes two styles. Save sends the pad's
 * transparent bitmap to SignaturePresenter.generateSignature. showSignature passes the path it
 * receives to uploadSignature, and showUploadResult passes the returned file id to saveSignature.
 * hideLoading shows the success dialog, and confirming it posts SealUpdateEvent and closes the
 * screen.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.AssetJsonLoader;

import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import org.greenrobot.eventbus.EventBus;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.mvp.model.SignatureModel;
import com.calledex.agency.seal.mvp.presenter.SignaturePresenter;
import com.github.gcacace.signaturepad.views.SignaturePad;

import app.common.ClickFilter;

import app.seal.binding.SignatureBinding;

import event.SealUpdateEvent;

import seal.view.SealInfoView;

import androidx.core.content.res.ResourcesCompat;

@Route(path = "/seal/SignatureActivity")
public class SignatureActivity extends BaseMvpActivity<SignaturePresenter> implements SealInfoView {

    /**
     * Set by the injector from the "pageType" extra; it stays at its default of 0 when the extra
     * is absent.
     */
    @Autowired
    int pageType;
    SignatureBinding binding;

    private String generatedId;
    /**
     * Colour currently applied to the pad. It is set to the black resource in initView and
     * replaced by each colour click.
     */
    private int penColor;

    /**
     * The colour branches of onClick compare a click against this name; only a click on a
     * different colour clears the pad.
     */
    private String penColorName = "black";
    /**
     * onPenWidthChanged compares the new level against this one to decide whether existing strokes
     * must be cleared.
     */
    private String penWidthLevel = "fine";
    /**
     * Records the chosen level as a number (3 for fine, 4 for crude); the pad's actual stroke
     * comes from setMinWidth/setMaxWidth.
     */
    private float penWidth = 2;
    private String signatureName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView() {
        binding = SignatureBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public int getOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The window flag and the decor-view system UI flag both request full screen, hiding the
        // status bar for the signing area.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View decorView = getWindow().getDecorView();
        decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
        // Starts in the same state as the fine branch of onPenWidthChanged, so a later fine
        // selection matches penWidthLevel and does not clear the pad.
        binding.fineRadio.setChecked(true);
        penWidthLevel = "fine";
        penWidth = 3;
        binding.signaturePad.setMaxWidth(3);
        binding.signaturePad.setMinWidth(2);
        penColor = getResources().getColor(R.color.black);
        generatedId = AssetJsonLoader.load(appContext);
        // Posting defers the resize until the pad has been laid out, so getMeasuredHeight returns
        // the real height instead of 0.
        binding.signaturePad.post(new Runnable() {
            @Override
            public void run() {
                // Width is derived from height to keep the 300:120 ratio; for example, a measured
                // height of 240 px gives 240 * 300 / 120 = 600 px.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.signaturePad.getLayoutParams();
                // 签名板宽高比 300:120
                layoutParams.width = (int) (binding.signaturePad.getMeasuredHeight() * 300.0F / 120.0F);
                binding.signaturePad.setLayoutParams(layoutParams);
            }
        });
    }

    /**
     * Maps the checked radio id to a stroke range: fine draws between 2 and 3, and crude between
     * 2.6 and 3.6. Any other id leaves everything unchanged.
     */
    private void onPenWidthChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.fine) {
            if (!penWidthLevel.equals("fine")) {//切了类型需要清除
                binding.signaturePad.clear();
            }
            penWidthLevel = "fine";
            penWidth = 3;
            binding.signaturePad.setMaxWidth(3);
            binding.signaturePad.setMinWidth(2);

        } else if (checkedId == R.id.crude) {
            // Same rule as the fine branch: strokes are erased only when the level actually
            // changes.
            if (!penWidthLevel.equals("crude")) {
                binding.signaturePad.clear();
            }
            penWidthLevel = "crude";
            penWidth = 4;
            binding.signaturePad.setMaxWidth(3.6f);
            binding.signaturePad.setMinWidth(2.6f);
        }
    }

    @Override
    public void initPresenter() {
        presenter = new SignaturePresenter(new SignatureModel(), this);
    }

    @Override
    public void initListener() {
        // The lambda forwards to onPenWidthChanged, so radio changes are the only way the width
        // level switches after initView.
        binding.radioGroup.setOnCheckedChangeListener((group, checkedId) -> onPenWidthChanged(group, checkedId));
        binding.cancelText.setOnClickListener(this);
        binding.keepText.setOnClickListener(this);
        binding.closeButton.setOnClickListener(this);
        binding.blueColorView.setOnClickListener(this);
        binding.blackColorView.setOnClickListener(this);
        // The hint view follows the pad's state: it is shown once strokes exist and hidden when
        // the pad is cleared, whether by the close button or by a style change.
        binding.signaturePad.setOnSignedListener(new SignaturePad.OnSignedListener() {
            @Override
            public void onSigned() {
                binding.tvHint.setVisibility(View.VISIBLE);
            }

            @Override
            public void onClear() {
                binding.tvHint.setVisibility(View.GONE);
            }

            @Override
            public void onStartSigning() {

            }
        });
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Cancel leaves without saving or posting any event.
        if (id == R.id.cancel) {
            finish();
        } else if (id == R.id.keep) {
            // Repeated fast taps are dropped here, so one drawing is not submitted twice while the
            // first request is still running.
            if (ClickFilter.isFastClick()) return;
            // An empty pad is rejected with a toast, and no loading indicator is shown.
            if (!binding.signaturePad.isEmpty()) {
                showDefaultLoading();
                presenter.generateSignature(binding.signaturePad.getTransparentSignatureBitmap());
            } else {
                showToastMessage("请设置您的签名信息");
            }
        } else if (id == R.id.close) {
            // Clearing triggers onClear, which hides the hint.
            binding.signaturePad.clear();
        } else if (id == R.id.black) {
            // Selecting black also enlarges its swatch to 60x60 pixels and swaps in the "on" icon,
            // while blue shrinks to 40x40 with its plain icon; the blue branch mirrors this.
            if (!penColorName.equals("black")) {
                binding.signaturePad.clear();
            }
            penColorName = "black";
            penColor = getResources().getColor(R.color.black);
            binding.signaturePad.setPenColor(penColor);
            ViewGroup.LayoutParams lp1 = binding.blackColorView.getLayoutParams();
            lp1.width = 60;
            lp1.height = 60;
            ViewGroup.LayoutParams lp2 = binding.blueColorView.getLayoutParams();
            lp2.width = 40;
            lp2.height = 40;
            binding.blackColorView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_black_color_on, null));
            binding.blackColorView.setLayoutParams(lp1);
            binding.blueColorView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_blue_color, null));
            binding.blueColorView.setLayoutParams(lp2);
        } else if (id == R.id.blue) {
            if (!penColorName.equals("blue")) {
                binding.signaturePad.clear();
            }
            penColorName = "blue";
            // Blue comes from the platform constant, not from a colour resource as black does.
            penColor = Color.BLUE;
            binding.signaturePad.setPenColor(penColor);
            ViewGroup.LayoutParams lp1 = binding.blackColorView.getLayoutParams();
            lp1.width = 40;
            lp1.height = 40;
            ViewGroup.LayoutParams lp2 = binding.blueColorView.getLayoutParams();
            lp2.width = 60;
            lp2.height = 60;
            binding.blackColorView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_black_color, null));
            binding.blackColorView.setLayoutParams(lp1);
            binding.blueColorView.setImageDrawable(ResourcesCompat.getDrawable(getResources(), R.mipmap.seal_icon_blue_color_on, null));
            binding.blueColorView.setLayoutParams(lp2);
        }
    }

    /**
     * On this screen this is the success path. Confirming posts SealUpdateEvent before finishing,
     * so listeners hear of the new seal.
     */
    @Override
    public void hideLoading() {
        new GXAlertDialog.Builder(appContext)
                .setTitle("制作成功")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        EventBus.getDefault().post(new SealUpdateEvent());
                        finish();
                    }
                }).setRatio(35).show();
    }

    @Override
    public void showUploadResult(UploadFileResultBean responseBean) {
        // Only the uploaded file id varies; the two literal codes are passed unchanged on every
        // save from this screen.
        presenter.saveSignature(responseBean.getFileId(), "11", "02");
    }

    @Override
    public void showSignature(String path) {
        // The signature's PNG goes up as a file.
        presenter.uploadSignature(path);
    }
}
