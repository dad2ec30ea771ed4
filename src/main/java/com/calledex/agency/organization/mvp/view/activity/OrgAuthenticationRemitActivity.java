/*
 * Second step of corporate account authentication. It tells the user a small transfer was sent to
 * the account, showing only its masked tail, and lets them check the transfer status. Extras are
 * injected in initPresenter. The query button calls presenter.remitAuthentication, and the answer
 * arrives in onStatusResult. Status "04" offers the verify screen, "02" locks the button behind a
 * 60-second countdown, and any other status sends the user back to OrgAuthenticationActivity with
 * the same organization data. countdownDisposable links startCountdown to onDestroy.
 */
package com.calledex.agency.organization.mvp.view.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.org.OrgStatusView2;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.calledex.agency.common.dialog.GXAlertDialog;
import com.calledex.agency.common.dialog.GXHintDialog;
import com.calledex.agency.common.mvp.view.BaseLoadingActivity;
import com.calledex.agency.organization.R;
import com.calledex.agency.organization.bean.StatusBean;
import com.calledex.agency.organization.mvp.model.OrgAuthenticationRemitModel;
import com.calledex.agency.organization.mvp.presenter.OrgAuthenticationRemitPresenter;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.observers.DisposableObserver;

import app.organization.binding.AuthRemitBinding;

import com.alibaba.android.arouter.launcher.ARouter;

@Route(path = "/org/OrgAuthenticationRemitActivity")
public class OrgAuthenticationRemitActivity extends BaseLoadingActivity<OrgAuthenticationRemitPresenter> implements
        OrgStatusView2 {
    @Autowired
    String orgCode;
    @Autowired
    String orgName;
    @Autowired
    String accountNumber;
    @Autowired
    String orgType;
    /**
     * Holds the running countdown. It stays null until status "02" first arrives.
     */
    private DisposableObserver<Long> countdownDisposable;
    AuthRemitBinding binding;

    @Override
    protected View createContentView() {
        binding = AuthRemitBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    protected String getTitleText() {
        return "企业对公账号打款";
    }

    // Only the last four digits of the account number are shown
    private String maskAccountNumber() {
        // A null or empty account number gives an empty string, so the hint never prints "null".
        if(TextUtils.isEmpty(accountNumber))
            return "";
        // For example, "123456789" becomes "****6789". An account of four characters or fewer,
        // such as "1234", is returned unmasked.
        if(accountNumber.length()>4){
            return "****"+accountNumber.substring(accountNumber.length()-4);
        }
        return accountNumber;
    }

    @Override
    public void initView() {
        showLoading2();
        // The placeholders are filled in order: the organization name, then the masked account
        // twice.
        binding.tvHint.setText(String.format("1、系统已向%s提交的银行账户（%s）发起一笔小金额转账。\n" +
                "2、根据不同银行情况，转账时间可能需要30分钟 ～2个工作日。\n" +
                "3、请及时查询银行账户（%s）到账情况，是否收到“天威诚信”或“网银在线（北京）科技有限公司”一笔2.00元以内转账。\n" +
                "4、收到转账金额后，请在有效期内及时在APP端提交认证（如收到0.03元，则输入0.03），验证通过即可完成对公企业打款认证。",orgName,maskAccountNumber(),maskAccountNumber()));

    }

    @Override
    public void initData() {

    }

    @Override
    public void initPresenter() {
        ARouter.getInstance().inject(this);
        presenter = new OrgAuthenticationRemitPresenter(new OrgAuthenticationRemitModel(), this);
    }

    @Override
    public void initListener() {
        binding.btnQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading dialog opens before the request. The result is handled in
                // onStatusResult.
                showLoadingDialog("正在查询");
                presenter.remitAuthentication(orgCode);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing stops further ticks once the activity is gone, so the observer no longer
        // writes to its views.
        if (countdownDisposable != null) {
            countdownDisposable.dispose();
        }
    }

    // Keeps the query button disabled for 60 seconds while showing the remaining time
    private void startCountdown() {
        // interval fires immediately and then every second. take(61) keeps ticks 0 to 60, and the
        // map turns them into 60 down to 0. So the label counts from (60) to (0) over 60 seconds,
        // then onComplete runs.
        countdownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(61)
                .map(aLong -> 60 - aLong)
                .subscribeOn(Schedulers.computation())
                .doOnSubscribe(disposable -> binding.btnQuery.setClickable(false))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<Long>() {
                    @Override
                    public void onNext(Long second) {
                        // Runs on the main thread because of observeOn, so it can update the
                        // button directly.
                        binding.btnQuery.setText("查询状态 (" + second + ")");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Undoes what the "02" branch set: the enabled background, clickability
                        // and the plain label.
                        binding.btnQuery.setBackgroundResource(R.drawable.btn_blue_small);
                        binding.btnQuery.setClickable(true);
                        binding.btnQuery.setText("查询状态");
                    }
                });
    }

    @Override
    public void onStatusResult(StatusBean statusBean) {
        Bundle args = new Bundle();

        // A null status makes this String switch throw NullPointerException.
        switch (statusBean.status) {
            case "04":
                new GXHintDialog.Builder(appContext)
                        .setTitle("打款申请成功")
                        .setMessage("请联系您的对公银行账户管理员，查询到账金额。\n" +
                                "请关注：到账金额为0.01元～2.00元之间，打款方为：“天威诚信”或“网银在线（北京）科技有限公司”。\n" +
                                "根据不同银行到账情况，到账时间可能需要30分钟～2个工作日。如未查询到账，可稍后再进行查询")
                        .setPositiveButton("下一步", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only orgCode is forwarded to the verify screen. Finishing
                                // afterwards keeps this screen off the back stack.
                                ARouter.getInstance().build("/org/OrgAuthenticationVerifyActivity")
                                        .withString("orgCode", orgCode)
                                        .navigation();
                                finish();
                            }
                        })
                        .show();
                break;
            case "02":
                new GXHintDialog.Builder(appContext)
                        .setTitle("打款申请中")
                        .setMessage("对公转账打款正在申请中，请耐心等待。")
                        .setPositiveButton("确定", null)
                        .show();
                // The disabled background is set here, before the countdown starts; the
                // countdown's onComplete restores the enabled one.
                binding.btnQuery.setBackgroundResource(R.drawable.btn_blue_small_disenble);
                startCountdown();
                break;
            default:
                new GXAlertDialog.Builder(appContext)
                        .setTitle("提示")
                        .setMessage(statusBean.message)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Returns to the first step with the organization data but without
                                // the account number, so the user enters the account again. This
                                // screen then closes.
                                ARouter.getInstance().build("/org/OrgAuthenticationActivity")
                                        .withString("orgCode", orgCode)
                                        .withString("orgName", orgName)
                                        .withString("orgType", orgType)
                                        .navigation();
                                finish();
                            }
                        })
                        .show();
                break;
        }
    }
}
