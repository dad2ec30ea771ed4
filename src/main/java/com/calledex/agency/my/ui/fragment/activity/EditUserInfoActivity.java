/*
 * Edits one profile field at a time, chosen by the editType of a sticky EditUserInfoEvent: 1 is a
 * date set through a bottom date picker, 2 (email), 5 (ID number) and 6 (name) share one text
 * input, and 3 (education) and 4 (degree) use a single-choice list. The completion button starts
 * disabled and is enabled by picking a date, typing non-empty text or tapping a list row.
 * Submitting calls the presenter, whose success or finish callback posts EditRefreshEvent so the
 * calling screen reloads, then closes this one.
 */
package com.calledex.agency.my.ui.fragment.activity;

import agency.my.binding.EditUserinfoBinding;

import com.jakewharton.rxbinding3.widget.TextViewTextChangeEvent;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import app.common.DateFormatUtil;
import app.common.EditTextUtils;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calledex.agency.common.bean.event.EditRefreshEvent;
import com.calledex.agency.common.bean.event.EditUserInfoEvent;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.common.widget.tiemselect.TimePickerBuilder;
import com.calledex.agency.common.widget.tiemselect.TimePickerView;
import com.calledex.agency.my.R;
import com.calledex.agency.my.ui.fragment.mvp.model.EditUserInfoModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.EditUserInfoPresenter;
import com.calledex.agency.organization.mvp.view.adapter.AdapterUserInfo;

import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.EditUserInfoView;
import com.jakewharton.rxbinding3.widget.RxTextView;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class EditUserInfoActivity extends BaseMvpActivity<EditUserInfoPresenter> implements EditUserInfoView {
    @Autowired
    IUserService userService;

    EditUserinfoBinding binding;
    private TimePickerView timePicker; //选择时间的对话框
    private ArrayList<String> educationOptions;  //学历的数据源
    private ArrayList<String> degreeOptions;  //学位的数据源

    /**
     * Mode taken from the sticky event; it stays 0 until an event arrives, and then no section is
     * shown and submit does nothing.
     */
    private int editType = 0;
    /**
     * Position of the last tapped row in modes 3 and 4; submit compares it with internetIndex and
     * uses it to pick the option it sends.
     */
    private int choiceType = 0;
    /**
     * Position of the incoming value in the shown list, or -1 when that value is not one of the
     * options, so that any tap then counts as a change.
     */
    private int internetIndex = 0;//初始的选项。

    @Override
    protected View createContentView() {
        binding = EditUserinfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        // Kept disabled until the active mode produces input; the date, text and list handlers
        // below turn it on.
        binding.completionButton.setEnabled(false);
        // EventBus throws if the same subscriber registers twice, hence the guard; the sticky
        // setUserInfo event is delivered as soon as registration succeeds.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Builds the picker dialog once, up front; onDateClicked only shows it.
        showTimePicker();
        // Button state follows the text only after typing has paused for 500 ms; the result is
        // moved back to the main thread because debounce emits on RxJava's computation scheduler.
        RxTextView.textChangeEvents(binding.emailInput).debounce(500, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(
        obj -> {
            onContentChanged(obj);
        });
    }


    @Override
    public void initView() {
        // Fills userService, which onSubmitClicked dereferences, so this must run before any
        // submit.
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initPresenter() {
        presenter = new EditUserInfoPresenter(new EditUserInfoModel(), this);
    }

    @Override
    public void initListeners() {
        binding.effectiveDataText.setOnClickListener(this::onDateClicked);
        binding.completionButton.setOnClickListener(this::onSubmitClicked);


    }


    @Override
    protected void onDestroy() {
        // Unregisters so the bus no longer delivers events to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onUpdateSuccess() {
        // Lets a registered screen such as OtherInfoActivity reload its data before this one
        // closes; onUpdateFinished does the same.
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }

    @Override
    public void onUpdateFinished() {
        EventBus.getDefault().post(new EditRefreshEvent());
        finish();
    }


    /**
     * Sticky, so the event posted just before this activity was started is handed over at
     * registration; EventBus keeps only the last sticky event of this type, so it always describes
     * the most recent request.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setUserInfo(EditUserInfoEvent event) {
        editType = event.editType;
        if (editType == 1) {//证件有效期
            binding.titleBar.setTitleText("设置证件有效期");
            binding.effectiveDataText.setText(event.content);
            binding.effectiveDataText.setVisibility(View.VISIBLE);
        } else if (editType == 2) {//电子邮箱
            binding.titleBar.setTitleText("设置电子邮箱");
            binding.emailInput.setHint("请输入电子邮箱");
            binding.emailInput.setText(event.content);
            EditTextUtils.setMaxLength(binding.emailInput, 30);
            binding.emailInput.setVisibility(View.VISIBLE);
            // Moves the cursor to the end of the prefilled text; event.content must be non-null
            // here.
            binding.emailInput.setSelection(event.content.length());
            // The keyboard is requested 100 ms later through the input's own message queue, not
            // during this handler.
            binding.emailInput.postDelayed(this::showKeyboardForInput, 100);
        } else if (editType == 3) {//学历
            binding.titleBar.setTitleText("设置学历");
            binding.recyclerView.setVisibility(View.VISIBLE);
            // The list is rebuilt on each event, and its order matters because submit maps
            // choiceType back into it by index.
            educationOptions = new ArrayList<>();
            educationOptions.add("小学");
            educationOptions.add("初中");
            educationOptions.add("高中");
            educationOptions.add("中专");
            educationOptions.add("大专");
            educationOptions.add("本科");
            educationOptions.add("硕士研究生");
            educationOptions.add("博士研究生");
            educationOptions.add("其他");
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
            AdapterUserInfo internetAdapter = new AdapterUserInfo(educationOptions);
            // For example, an incoming "本科" gives 5, and a value not in the list gives -1.
            internetIndex = educationOptions.indexOf(event.content);
            internetAdapter.setSelectedPosition(internetIndex);
            binding.recyclerView.setAdapter(internetAdapter);
            // The adapter is passed along so the tap handler can move the highlight.
            internetAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onEducationSelected(internetAdapter, baseQuickAdapter, view, i));
        } else if (editType == 4) {//学位
            binding.titleBar.setTitleText("设置学位");
            binding.recyclerView.setVisibility(View.VISIBLE);
            degreeOptions = new ArrayList<>();
            degreeOptions.add("学士");
            degreeOptions.add("硕士");
            degreeOptions.add("博士");
            binding.recyclerView.setLayoutManager(new LinearLayoutManager(appContext));
            AdapterUserInfo internetAdapter = new AdapterUserInfo(degreeOptions);
            internetIndex = degreeOptions.indexOf(event.content);
            internetAdapter.setSelectedPosition(internetIndex);
            binding.recyclerView.setAdapter(internetAdapter);
            internetAdapter.setOnItemClickListener((baseQuickAdapter, view, i) -> onDegreeSelected(internetAdapter, baseQuickAdapter, view, i));
        } else if (editType == 5) {//证件号码
            binding.titleBar.setTitleText("设置证件号码");
            // ID number and name reuse the email input; only mode 5 caps its length, at 18.
            binding.emailInput.setText(event.content);
            binding.emailInput.setVisibility(View.VISIBLE);
            EditTextUtils.setMaxLength(binding.emailInput, 18);
        } else if (editType == 6) {//姓名
            binding.titleBar.setTitleText("设置姓名");
            binding.emailInput.setText(event.content);
            binding.emailInput.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Limits the picker to year, month and day, pins its dialog full width at the bottom with a
     * slide animation and a light 0.1 dim, and routes each pick to onDateSelected.
     */
    private void showTimePicker() {
        timePicker = new TimePickerBuilder(this, this::onDateSelected)
                .setLineSpacingMultiplier(2.3f)
                .isCenterLabel(true)
                .setDividerColor(0).setSubmitColor(getResources().getColor(R.color.zzColorPrimary))
                .setType(new boolean[]{true, true, true, false, false, false})
                .isDialog(true)
                .build();
        Dialog mDialog = timePicker.getDialog();
        // Layout and window styling apply only when the picker built a dialog that has a window.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_translation_anim); // 修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);   // 改成Bottom,底部显示
                dialogWindow.setDimAmount(0.1f);
            }
        }

    }

    /**
     * Records the tapped position, moves the highlight there and enables submitting;
     * onDegreeSelected does the same for the degree list.
     */
    private void onEducationSelected(AdapterUserInfo internetAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        choiceType = position;
        internetAdapter.setSelectedPosition(position);
        binding.completionButton.setEnabled(true);
    }


    private void onDegreeSelected(AdapterUserInfo internetAdapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        choiceType = position;
        internetAdapter.setSelectedPosition(position);
        binding.completionButton.setEnabled(true);
    }

    /**
     * Sends only the current mode's field: updateUserInfo gets empty strings in its other slots
     * and null as the last argument, except in mode 1 where that argument carries the date; modes
     * 5 and 6 use updateRealNameInfo instead.
     */
    private void onSubmitClicked(View view) {
        if (editType == 1) {//证件有效期
            showDefaultLoading();
            presenter.updateUserInfo(userService.getUserInfo().getUserId(), "", "", "", "", "", binding.effectiveDataText.getText().toString());
        } else if (editType == 2) {//电子邮箱
            // Rechecked here because the button state lags the typed text by the debounce delay.
            if (!TextUtils.isEmpty(binding.emailInput.getText().toString())) {
                showDefaultLoading();
                presenter.updateUserInfo(userService.getUserInfo().getUserId(), "", "", binding.emailInput.getText().toString(), "", "", null);
            } else {
                showToastMessage("请填写电子邮箱");
            }
        } else if (editType == 3) {//学历
            // An unchanged choice closes without a request: with an incoming "本科" at index 5,
            // tapping row 5 again gives 5 == 5 and finishes, while tapping row 4 sends "大专".
            if (choiceType == internetIndex) {
                finish();
            } else {
                showDefaultLoading();
                presenter.updateUserInfo(userService.getUserInfo().getUserId(), "", "", "", "", educationOptions.get(choiceType), null);
            }
        } else if (editType == 4) {//学位
            //看看这个跟以前的相等不
            if (choiceType == internetIndex) {
                finish();
            } else {
                showDefaultLoading();
                presenter.updateUserInfo(userService.getUserInfo().getUserId(), "", "", "", degreeOptions.get(choiceType), "", null);
            }
        } else if (editType == 5) {//证件号码
            if (!TextUtils.isEmpty(binding.emailInput.getText().toString())) {
                showDefaultLoading();
                // Keeps the stored real name and sends the typed text as the third argument.
                presenter.updateRealNameInfo(userService.getUserInfo().getUserId(), userService.getUserInfo().getRealName(), binding.emailInput.getText().toString());
            } else {
                showToastMessage("请输入证件号码");
            }
        }   else if (editType == 6) {//姓名
            showDefaultLoading();
            // Sends the typed text as the name, with an empty third argument.
            presenter.updateRealNameInfo(userService.getUserInfo().getUserId(), binding.emailInput.getText().toString(),"");
        }
    }



    private void onDateClicked(View view) {
        timePicker.show();
    }

    private void onDateSelected(Date date, View view) {
        // The day is shown as yyyy-MM-dd in the date text, which submit sends as it stands.
        String dateSelected = DateFormatUtil.format(date, "yyyy-MM-dd");
        binding.effectiveDataText.setText(dateSelected);
        binding.completionButton.setEnabled(true);
    }

    private void onContentChanged(TextViewTextChangeEvent obj) throws Exception {
        // Empty text disables the button and anything else enables it; whitespace-only text counts
        // as non-empty.
        if (!TextUtils.isEmpty(obj.getText().toString())) {
            binding.completionButton.setEnabled(true);
        } else {
            binding.completionButton.setEnabled(false);
        }
    }

    private void showKeyboardForInput() {
        showKeyboard(binding.emailInput);
    }

}
