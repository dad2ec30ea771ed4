/*
 * Lets a user compose an organisation seal image and submit it. initData asks the presenter for
 * seal types, which come back through showSealTypes into the spinner. The seek bars, the number
 * field and the two template icons then reshape the OrgSealView preview, while a type "24" pick
 * goes through presenter.checkSealPower and showTab switches to the legal-person preview. Apply
 * renders the chosen preview to a bitmap, saves it as PNG once storage permission is granted, and
 * uploads it. showUploadResult then asks the presenter to make the seal from the returned file id.
 * initPresenter must run before initView, because only the ARouter injection there fills
 * orgDetails.
 */
package com.calledex.agency.seal.mvp.view.activity;

import app.common.AssetJsonLoader;
import app.common.ClickFilter;
import app.common.EditTextUtils;
import app.common.ImageFileUtil;
import app.common.ImageLoader;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.view.View;
import android.widget.SeekBar;

import permission.PermissionCallback;
import permission.PermissionRequest;
import permission.PermissionUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.UploadFileResultBean;
import com.calledex.agency.common.contract.OrgDetailsBean;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SealTypeEnumBean;
import com.calledex.agency.seal.mvp.model.MakeSealModel;
import com.calledex.agency.seal.mvp.presenter.MakeSealPresenter;
import com.calledex.agency.seal.mvp.view.widget.OrgSealView;
import com.calledex.agency.seal.mvp.view.widget.spinner.NiceSpinner;

import app.seal.binding.MakeSealActivityBinding;

import java.io.File;
import java.util.List;

import seal.view.SealTypeView;

import image.BitmapUtils;
import spinner.OnSpinnerItemSelectedListener;
import spinner.SpinnerTextFormatter;
import event.SealUpdateEvent;
import org.greenrobot.eventbus.EventBus;

@Route(path = "/seal/MakeSealActivity")
public class MakeSealActivity extends BaseLoadingActivity<MakeSealPresenter> implements SealTypeView {

    /**
     * Set in createContentView; every other method reaches the views through it, so nothing here
     * may run before that call.
     */
    MakeSealActivityBinding binding;

    /**
     * Null until showSealTypes runs; the spinner listener and showTab index it with spinner
     * positions, so it must stay the same list that was given to setItems.
     */
    private List<SealTypeEnumBean> sealTypes;

    @Autowired
    OrgDetailsBean orgDetails;

    /**
     * Null until a type is chosen, and submitApply stops while it is null; it is set either by a
     * non-"24" spinner pick or by showTab.
     */
    private String sealType = null;

    /**
     * Mirror the current positions of the size and stretch seek bars.
     */
    int firstTextProgress, scaleProgress;

    /**
     * Last text typed into the number field, or null before any typing; it is put back on the
     * preview whenever the numbered template (sealTaxImage) is selected.
     */
    private String secondText;

    private String randomKey;

    @Override
    protected View createContentView() {
        binding = MakeSealActivityBinding.inflate(getLayoutInflater());
        return binding.getRootView();
    }

    @Override
    protected String getTitleText() {
        return "";
    }

    @Override
    public void initData() {
        randomKey = AssetJsonLoader.load(appContext);
        // The list comes back asynchronously through showSealTypes.
        presenter.loadOrgSealTypes();
    }

    @Override
    public void initView() {
        showLoading2();
        // The plain template starts selected, and the click handler keeps exactly one of the two
        // template icons selected after that.
        binding.sealIcon.setSelected(true);

        binding.animationHintView.showHint(getString(R.string.seal_hint_org_make_seal),
                "hint_org_make_seal");

        initSealView();
    }

    private void initSealView() {
        // The organisation name becomes the preview's first text; the remaining calls set the
        // starting text sizes, margin multiples, star width and the red colour.
        binding.orgSealView.setTextFirst(orgDetails.orgName);
        binding.orgSealView.setSecondTextSize(12);
        binding.orgSealView.setSecondTextMarginMultiple(1.14f);
        binding.orgSealView.setStarWidthMultiple(1.2f);
        binding.orgSealView.setFirstTextSize(21);
        binding.orgSealView.setThreeTextSize(20);
        binding.orgSealView.setFirstTextMarginMultiple(0.84f);
        binding.orgSealView.setColor(appContext.getResources().getColor(R.color.red));
    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new MakeSealPresenter(new MakeSealModel(), this);
    }

    @Override
    public void initListeners() {
        // The starting size-bar position is getTextFirst() minus 13; for example, a value of 21
        // gives position 8.
        firstTextProgress = binding.orgSealView.getTextFirst() - 5 - 8;
        // Inverts the stretch mapping used below: a stretch of 1.0 gives 1.0 / 0.05 = 20, minus
        // 10, which is position 10, and position 10 maps back to 0.5 + 10 * 0.05 = 1.0; intValue
        // drops any fraction toward zero.
        scaleProgress = new Double(binding.orgSealView.getStretch(OrgSealView.STRETCH_KEY)
                / 0.05).intValue() - 10;

        // Positions are set before the listeners are attached, so these calls do not push new
        // values back into the preview.
        binding.sizeSeekBar.setProgress(firstTextProgress);
        binding.stretchingSeekBar.setProgress(scaleProgress);

        binding.sizeSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                seekBar.setEnabled(true);
                // Maps bar position to first-text size by adding 15, so position 0 gives 15 and
                // position 8 gives 23.
                binding.orgSealView.setFirstTextSize(i + 15);
                binding.orgSealView.invalidate();

                firstTextProgress = i;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.stretchingSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int proVal, boolean b) {
                seekBar.setEnabled(true);
                // Maps bar position to stretch as 0.5 plus 0.05 per step: position 0 gives 0.5,
                // position 10 gives 1.0 and position 20 gives 1.5.
                binding.orgSealView.setStretch(OrgSealView.STRETCH_KEY, .5f + ((float) proVal * .05f));
                binding.orgSealView.invalidate();

                scaleProgress = proVal;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        binding.sealNumEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Kept in secondText so that switching back to the numbered template can restore
                // it after the plain template has cleared it.
                secondText = editable.toString();
                binding.orgSealView.setTextSecond(secondText);
            }
        });

        binding.sealTypeSpinner.setOnSpinnerItemSelectedListener(new OnSpinnerItemSelectedListener() {
            @Override
            public void onItemSelected(NiceSpinner parent, int position, int id) {
                // Relies on the spinner position matching the index in sealTypes, which holds
                // because that same list was passed to setItems.
                SealTypeEnumBean item = sealTypes.get(position);
                // Any pick first shows the organisation layout; for a permitted "24" pick, showTab
                // switches to the legal-person layout later.
                binding.legalSealLayout.setVisibility(View.GONE);
                binding.orgSealLayout.setVisibility(View.VISIBLE);
                // Every type except "24" takes effect at once: template images, the full name as
                // third text, the spinner index and sealType.
                if (!"24".equals(item.getSealType())) {
                    ImageLoader.displayImageWithPlaceholder(item.getSealImageUrl(), binding.sealIcon,
                            R.mipmap.seal_icon_official_seal);
                    ImageLoader.displayImageWithPlaceholder(item.getSealImageNumberUrl(), binding.sealTaxImage,
                            R.mipmap.seal_icon_official_seal_number);
                    updateSealText(item.getSealFullName());
                    binding.sealTypeSpinner.setSelectedIndex(position);

                    sealType = item.getSealType();
                } else {
                    // For "24", sealType and the selected index are left unchanged here until
                    // showTab sets them for this position.
                    showDefaultLoading();
                    presenter.checkSealPower(orgDetails.orgId, position);
                }
            }
        });

        binding.sealIcon.setOnClickListener(this);
        binding.sealTaxImage.setOnClickListener(this);
        binding.applyButton.setOnClickListener(this);
    }

    @Override
    public void showToast(String message) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showOcrResult(String fileId) {

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Plain template: clears the second text from the preview and hides the number field,
        // while the typed value stays in secondText.
        if (id == R.id.seal) {
            binding.sealTaxImage.setSelected(false);
            binding.orgSealView.setTextSecond("");
            binding.orgSealView.invalidate();
            if (!binding.sealIcon.isSelected()) {
                binding.sealIcon.setSelected(true);
            }
            binding.sealNumLayout.setVisibility(View.GONE);
        } else if (id == R.id.sealTax) {
            if (!binding.sealTaxImage.isSelected()) {
                binding.sealTaxImage.setSelected(true);
            }
            binding.sealIcon.setSelected(false);
            updateSecondText();
            binding.sealNumLayout.setVisibility(View.VISIBLE);
        } else if (id == R.id.apply) {
            if (!ClickFilter.isFastClick()) {
                submitApply();
            }
        }
    }

    private void updateSecondText() {
        binding.orgSealView.setTextSecond(secondText);
        binding.orgSealView.invalidate();
    }

    /**
     * Sets the third text, then sets the second text from the template state (the typed number for
     * the numbered template, empty otherwise) before redrawing.
     */
    private void updateSealText(String text) {
        binding.orgSealView.setTextThree(text);
        if (binding.sealTaxImage.isSelected()) {
            binding.orgSealView.setTextSecond(secondText);
        } else {
            binding.orgSealView.setTextSecond("");
        }
        binding.orgSealView.invalidate();
    }

    /**
     * Checks run in order: a type must be chosen, a template must be selected, and with the
     * numbered template the number field must be filled unless the type is "24". The first failing
     * check ends the method.
     */
    private void submitApply() {
        if (sealType == null) {
            showToastMessage("");
            return;
        }
        if (!binding.sealIcon.isSelected() && !binding.sealTaxImage.isSelected()) {
            showToastMessage("请选择一个印章模版");
            return;
        }
        if (binding.sealTaxImage.isSelected()) {
            // The empty-field check applies only when the type is not "24".
            if (!EditTextUtils.checkNotEmpty(appContext, binding.sealNumEdit) && !"24".equals(sealType)) {
                return;
            }
        }

        // The chosen preview (sealPreview for "24", orgSealView otherwise) is first copied into
        // sealImage, and the final bitmap is rendered from sealImage.
        binding.sealImage.setImageBitmap(BitmapUtils.fromView("24".equals(sealType) ? binding.sealPreview
                : binding.orgSealView));
        // Output is 500 x 500 for most types and 180 x 180 for "24".
        int sealWidth = 500, sealHeight = 500;
        if ("24".equals(sealType)) {
            sealWidth = sealHeight = 180;
        }
        final Bitmap bitmap = BitmapUtils.scale(BitmapUtils.fromView(binding.sealImage),
                sealWidth, sealHeight);

        //权限检查
        new PermissionRequest(this)
                .permissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .start(new PermissionCallback() {
                    @Override
                    public void onGranted() {
                        showLoadingDialog("");
                        // The PNG is written only after permission is granted; its path is then
                        // handed to the presenter, whose result arrives in showUploadResult.
                        File file = new File(ImageFileUtil.savePngToFile(MakeSealActivity.this, bitmap));
                        presenter.uploadFile(file.getPath());
                    }

                    @Override
                    public void onDenied() {
                        // On denial only a hint is shown; nothing is saved or uploaded, and the
                        // user can tap apply again.
                        PermissionUtils.showDeniedHint(appContext, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
    }

    @Override
    public void showSealTypes(List<SealTypeEnumBean> types) {
        sealTypes = types;
        // The same formatter shows each type's seal name both in the dropdown and as the selected
        // text.
        SpinnerTextFormatter<SealTypeEnumBean> formatter = new SpinnerTextFormatter<SealTypeEnumBean>() {
            @Override
            public Spannable format(SealTypeEnumBean item) {
                return new SpannableString(item.getSealName());
            }
        };
        binding.sealTypeSpinner.setSpinnerTextFormatter(formatter);
        binding.sealTypeSpinner.setSelectedTextFormatter(formatter);
        binding.sealTypeSpinner.setItems(sealTypes);
    }

    @Override
    public void showSealTypeDetail(String tips, String fileId) {

    }

    @Override
    public void showTab(int position) {
        // Without a legal representative name the "24" pick is dropped: sealType, the spinner
        // index and the preview text stay unchanged, and the layouts stay as the spinner listener
        // left them.
        if (orgDetails.legalRealName == null) {
            return;
        }
        sealType = sealTypes.get(position).getSealType();
        binding.sealPreview.setSealText(orgDetails.legalRealName);
        binding.legalSealLayout.setVisibility(View.VISIBLE);
        binding.orgSealLayout.setVisibility(View.GONE);
        binding.sealTypeSpinner.setSelectedIndex(position);
    }

    @Override
    public void showEmptyView() {
        // The dialog's positive button posts SealUpdateEvent and finishes this screen.
        new GXAlertDialog.Builder(appContext)
                .setTitle("")
                .setMessage("可在\"我的单位-单位印章管理\"进行印章更新、作废、收回授权等操作")
                .setPositiveButton("", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        postEventAndFinish();
                    }
                })
                .show();
    }

    /**
     * OrgSealActivity subscribes to SealUpdateEvent and finishes itself when its pageType is 1, so
     * this can close that list as well.
     */
    protected void postEventAndFinish() {
        SealUpdateEvent event = new SealUpdateEvent();
        EventBus.getDefault().post(event);

        finish();
    }

    @Override
    public void showUploadResult(UploadFileResultBean result) {
        // Second network step: the uploaded file's id, the current sealType and the fixed value
        // "01" go to presenter.makeSeal.
        presenter.makeSeal(orgDetails.orgId, result.getFileId(), sealType, "01");
    }

    @Override
    public void showMemberPowers(String message, int tab) {
        // Shows the presenter's message in a dialog; nothing else on the screen changes.
        new GXAlertDialog.Builder(appContext)
                .setTitle("")
                .setMessage(message)
                .setPositiveButton("", null)
                .show();
    }
}
