/*
 * Displays the user's education and degree and opens EditUserInfoActivity to change either one.
 * initData registers with EventBus and asks the presenter to load the current user's info, which
 * comes back through showUserInfo; each EditRefreshEvent repeats that load. Tapping a row posts a
 * sticky EditUserInfoEvent that carries the edit mode and the text now shown, and the edit screen
 * picks it up when it registers.
 */
package com.calledex.agency.my.ui.fragment.activity;

import android.view.View;

import agency.my.binding.OtherInfoBinding;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.event.EditRefreshEvent;
import com.calledex.agency.common.bean.event.EditUserInfoEvent;
import com.calledex.agency.common.contract.UserInfo;
import com.calledex.agency.common.mvp.view.BaseMvpActivity;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.my.ui.fragment.mvp.model.OtherInfoModel;
import com.calledex.agency.my.ui.fragment.mvp.presenter.OtherInfoPresenter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import contract.OtherInfoView;

public class OtherInfoActivity extends BaseMvpActivity<OtherInfoPresenter> implements OtherInfoView {
    @Autowired
    IUserService userService;

    OtherInfoBinding binding;

    /**
     * Must match the edit screen's education mode, 3; degreeEditType likewise matches its degree
     * mode, 4.
     */
    private int educationEditType = 3;
    private int degreeEditType = 4;

    @Override
    protected View createContentView() {
        binding = OtherInfoBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Needs userService already filled by initView's ARouter inject.
        presenter.loadOtherUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void initView() {
        ARouter.getInstance().inject(this);
    }


    @Override
    public void initPresenter() {
        presenter = new OtherInfoPresenter(new OtherInfoModel(), this);
    }

    @Override
    public void initListeners() {
        binding.educationLayout.setOnClickListener(this::onEducationClicked);
        binding.academicDegreeLayout.setOnClickListener(this::onDegreeClicked);

    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(EditRefreshEvent event) {
        presenter.loadOtherUserInfo(userService.getUserInfo().getUserId());
    }

    @Override
    public void showUserInfo(UserInfo info) {
        binding.educationText.setText(info.getEducation());
        binding.academicDegreeText.setText(info.getAcademicDegree());
    }


    private void onEducationClicked(View view) {
        // Posted before the activity starts; sticky delivery lets the new screen receive it when
        // it registers.
        EventBus.getDefault().postSticky(new EditUserInfoEvent(educationEditType, binding.educationText.getText().toString()));
        startActivity3(EditUserInfoActivity.class);
    }

    private void onDegreeClicked(View view) {
        EventBus.getDefault().postSticky(new EditUserInfoEvent(degreeEditType, binding.academicDegreeText.getText().toString()));
        startActivity3(EditUserInfoActivity.class);
    }


}
