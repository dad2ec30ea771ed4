/*
 * Drives the home screen: an advertisement banner, a flipping notice card, an unread-message
 * marker, a one-time advertising dialog, a dialog listing SMS records, and buttons that route to
 * other screens. initPresenter injects the three services and creates the HomePresenter. initData
 * and onResume then ask the presenter to load data, and the overridden show methods render the
 * results into the binding made in getLayoutView2. The orgDialogShowing flag links showSmsMessage,
 * the dialog's dismiss callback and onResume, so SMS records are not loaded again while their
 * dialog is open. EventBus events refresh the shown name or may offer the real-name dialog.
 */
package com.calledex.agency.main.mvp.view.fragment;

import app.common.ImageLoader;
import app.common.SpUtils;
import app.common.StatusBarUtils;
import app.common.StringUtils;
import app.skin.ActivitySkinManager;
import app.message.api.MessageView;
import app.ui.banner.BannerViewHolder;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.common.bean.event.RefreshUserInfoEvent;
import com.calledex.agency.common.bean.event.ShowOtherGuideEvent;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.common.dialog.AdvertisingDialog;
import com.calledex.agency.common.dialog.RealNameDialog;
import com.calledex.agency.common.mvp.view.BaseMvpFragment;
import com.calledex.agency.common.services.IPublicService;
import com.calledex.agency.common.services.IUniService;
import com.calledex.agency.common.services.IUserService;
import com.calledex.agency.main.R;
import com.calledex.agency.main.bean.SmsMessageBean;
import com.calledex.agency.main.bean.UserMessageNumberBean;
import com.calledex.agency.main.mvp.model.HomeModel;
import com.calledex.agency.main.mvp.presenter.HomePresenter;
import com.calledex.agency.main.mvp.view.dialog.HomeOrgInfoChangeDialog;

import main.binding.HomeFragmentBinding;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/main/HomeFragment")
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements MessageView {

    /**
     * These fields stay null until ARouter injection in initPresenter, so every service call below
     * needs initPresenter to have run first.
     */
    @Autowired IUserService userService;
    @Autowired IUniService uniService;
    @Autowired IPublicService publicService;
    /**
     * The list given to the banner in initBanner. showAdvertisingList clears and refills this same
     * object instead of replacing it, so the banner and the click handler keep reading the current
     * items.
     */
    private List<AdvertisingBean> advertisingList = new ArrayList<>();
    private HomeFragmentBinding binding ;
    /**
     * True while the SMS dialog is open. onResume skips loadSmsMessage while it is set, and
     * onOrgDialogDismissed clears it.
     */
    private boolean orgDialogShowing;

    private void showRealNameDialog() {
        RealNameDialog dialog = new RealNameDialog(context);
        dialog.show();
        // The flag is written once the dialog is shown, so checkRealNameGuide offers it at most
        // once for these stored preferences.
        SpUtils.putBoolean(context, "aut_guide", true);
    }

    /**
     * Builds one flipper page per pair of messages, and each line shows the content or, when that
     * is empty, the title. For example, 5 messages give buckets [0,1], [2,3] and [4]. An empty
     * list gives no pages.
     */
    private List<View> buildFlipperViews(List<MessageBean> msgList) {
        List<View> flipperViews = new ArrayList<>();
        List<List<MessageBean>> msgListBucket = new ArrayList<>();
        List<MessageBean> tempList = new ArrayList<>();
        // Group messages in pairs, one flipper page per pair
        for (int i = 0; i < msgList.size(); i++) {
            tempList.add(msgList.get(i));
            // The second condition flushes a trailing single message, so an odd count keeps its
            // last message as a one-line page.
            if (tempList.size() >= 2 || i == msgList.size() - 1) {
                msgListBucket.add(tempList);
                tempList = new ArrayList<>();
            }
        }
        for (List<MessageBean> msgS : msgListBucket) {
            View inflate = View.inflate(context, R.layout.main_flipper_item, null);
            TextView tvTop = inflate.findViewById(R.id.tv_top);
            tvTop.setText(!TextUtils.isEmpty(msgS.get(0).getMsgContent())
                    ? msgS.get(0).getMsgContent() : msgS.get(0).getMsgTitle());
            // A one-message page fills only tv_top and leaves tv_bottom as the layout defines it.
            if (msgS.size() > 1) {
                TextView tvBottom = inflate.findViewById(R.id.tv_bottom);
                tvBottom.setText(!TextUtils.isEmpty(msgS.get(1).getMsgContent())
                        ? msgS.get(1).getMsgContent() : msgS.get(1).getMsgTitle());
            }
            flipperViews.add(inflate);
        }
        return flipperViews;
    }

    /**
     * Joins the ids with commas and no trailing comma. For example, ids 7, 8 and 9 give "7,8,9",
     * and an empty list gives an empty string.
     */
    private String joinSmsInfoIds(List<SmsMessageBean.SmsInfoDataBean> smsInfoData) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < smsInfoData.size(); i++) {
            stringBuilder.append(smsInfoData.get(i).getSmsInfoId());
            if (i < smsInfoData.size() - 1) {
                stringBuilder.append(",");
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Binds the banner to advertisingList with BannerViewHolder pages and routes each click by the
     * item's page-skipping code.
     */
    private void initBanner() {
        binding.bannerPager.setPages(new com.bigkoo.convenientbanner.holder.CBViewHolderCreator() {
                @Override
                public int getLayoutId() {
                    return R.layout.main_item_home_banner;
                }

                @Override
                public com.bigkoo.convenientbanner.holder.Holder createHolder(View v) {
                    return new BannerViewHolder(v);
                }
            }, advertisingList)
            .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // The position indexes advertisingList, the same list passed to setPages.
                    AdvertisingBean item = advertisingList.get(position);
                    // "01" opens the link in the public web screen with the item's title. "02"
                    // hands the link, org id and platform code to publicService. Any other code,
                    // including the "00" placeholder from showAdvertisingList, does nothing.
                    switch (item.getPageSkipping()) {
                        case "01":
                            ARouter.getInstance().build("/public/PublicWebActivity")
                                    .withString("url", item.getPageLink())
                                    .withString("title", item.getTitle())
                                    .navigation();
                            break;
                        case "02":
                            publicService.startFileAction(context, item.getPageLink(), item.getOrg_id(), item.getPlatform_code());
                            break;
                    }
                }
            })
            .setPageIndicator(new int[]{R.mipmap.ic_page_indicator1,R.mipmap.main_icon_pointer_blue});
    }

    /**
     * Clears the flag first so the next resume can load again, then passes every shown id to
     * markSmsRead.
     */
    private void onOrgDialogDismissed(SmsMessageBean smsMsg, DialogInterface dialog) {
        orgDialogShowing = false;
        // Uses the records captured when the dialog was shown, so the ids marked read are exactly
        // the ones the dialog listed.
        String joinIds = joinSmsInfoIds(smsMsg.getSmsInfoData());
        presenter.markSmsRead(joinIds);
    }

    private void checkRealNameGuide() {
        // The dialog is offered only while aut_guide is unset and the user info lacks either the
        // real name or the ID number. Once shown, later events skip it.
        if (!SpUtils.getBoolean(context, "aut_guide", false)) {
            if (TextUtils.isEmpty(userService.getUserInfo().getRealName()) ||
                    TextUtils.isEmpty(userService.getUserInfo().getIdNumber())) {
                showRealNameDialog();
            }
        }
    }

    @Override
    public void showSmsMessage(SmsMessageBean smsMessage) {
        // Null or empty data shows nothing and leaves orgDialogShowing unchanged.
        if (smsMessage.getSmsInfoData() != null && smsMessage.getSmsInfoData().size() > 0) {
            HomeOrgInfoChangeDialog dialog = new HomeOrgInfoChangeDialog(requireContext());
            if (dialog.isShowing()) return;
            dialog.showMessages(smsMessage.getSmsInfoData());
            // The listener captures this smsMessage, so dismissing the dialog marks its own
            // records read.
            dialog.setOnDismissListener(d -> onOrgDialogDismissed(smsMessage, d));
            dialog.show();
            // The flag is read back from the dialog after show(), so it records whether the dialog
            // actually opened.
            orgDialogShowing = dialog.isShowing();
        }
    }

    @Override
    public void showAdvertisingList(List<AdvertisingBean> list) {
        advertisingList.clear();
        // An empty result is replaced by one placeholder item with skip code "00", so the banner
        // always has at least one page and the click handler ignores that page.
        if (list.size() <= 0){
            list.add(new AdvertisingBean("00",""));
        }
        advertisingList.addAll(list);
        // Looping is off for a single page, such as the placeholder, and on for two or more. With
        // the placeholder rule the size is never zero here.
        binding.bannerPager.setCanLoop(advertisingList.size() != 1);
        binding.bannerPager.notifyDataSetChanged();
    }

    @Override
    protected View getLayoutView2() {
        // The binding is created here, and initView, initListener, the show methods and the
        // lifecycle methods all dereference it.
        binding = HomeFragmentBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void showAdvertising(AdvertisingBean bean) {
        // The id of the last advertisement shown is stored, so each advertisement pops up once. A
        // bean whose id matches the stored one, or whose picture URL is empty, is skipped, and the
        // id is saved only when the dialog is actually shown.
        String id = SpUtils.getString(context, "sp_home_advertising_id");
        if (!StringUtils.isEqual(bean.getId(), id)) {
            if (!StringUtils.isEmpty(bean.getPictureUrl())) {
                SpUtils.putString(context, "sp_home_advertising_id", bean.getId());
                AdvertisingDialog dialog = new AdvertisingDialog(context, bean);
                dialog.show();
            }
        }
    }

    @Override
    public void showMessages(List<MessageBean> msgList) {
        // An empty list leaves the notice card and the current flipper pages as they were.
        if (msgList.size() > 0) {
            binding.noticeCard.setVisibility(View.VISIBLE);
            startNoticeFlipper(msgList);
        }
    }

    @Override
    public void showUserMessageNumber(UserMessageNumberBean numberBean) {
        // An empty or "0" unread count hides the marker. INVISIBLE keeps its space in the layout.
        boolean isGone = TextUtils.isEmpty(numberBean.messageUnreadNum)
                || "0".equals(numberBean.messageUnreadNum);
        binding.msgCountView.setVisibility(isGone ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void initData() {
        presenter.loadAdvertisingList();
        presenter.loadAdvertising();
    }

    @Override
    public void initView() {
        initBanner();

        // The action bar is pushed down by the status bar height and the top background grows by
        // the same amount, so the controls sit below the status bar while the background extends
        // under it.
        RelativeLayout.LayoutParams lp2 = (RelativeLayout.LayoutParams) binding.actionBar.getLayoutParams();
        lp2.topMargin = StatusBarUtils.getStatusBarHeight(context);
        binding.actionBar.setLayoutParams(lp2);

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) binding.homeTopBg.getLayoutParams();
        lp.height += StatusBarUtils.getStatusBarHeight(context);
        binding.homeTopBg.setLayoutParams(lp);

        ImageLoader.displayImageWithPlaceholder(userService.getUserInfo().getHeadPortraitUrl(),
                binding.avatarImage, R.mipmap.main_icon_avatar);

        // With no real name, a fixed placeholder label is shown instead.
        if (TextUtils.isEmpty(userService.getUserInfo().getRealName())) {
            binding.nameText.setText("未设置姓名");
        } else {
            binding.nameText.setText(userService.getUserInfo().getRealName());
        }
    }

    @Override
    public void initPresenter() {
        // Injection must come first because the services are used in initView and later. The
        // presenter takes this fragment as its view.
        ARouter.getInstance().inject(this);
        presenter = new HomePresenter(new HomeModel(), this);
    }

    @Override
    public void initListener() {
        // Every button shares onClick, which dispatches by view id.
        binding.messageButton.setOnClickListener(this);
        binding.faqButton.setOnClickListener(this);
        binding.personCertGuideButton.setOnClickListener(this);
        binding.orgSealButton.setOnClickListener(this);
        binding.passwordButton.setOnClickListener(this);
        binding.noticeCard.setOnClickListener(this);
        binding.orgCertButton.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        binding.rechargeButton.setOnClickListener(this);
        binding.orgCertGuideButton.setOnClickListener(this);
        binding.personalCertButton.setOnClickListener(this);
        binding.personalSealButton.setOnClickListener(this);
    }

    protected void startNoticeFlipper(List<MessageBean> msgList) {
        // Stops and clears the old pages first, so repeated calls from each resume replace the
        // pages instead of appending to them.
        binding.noticeFlipper.stopFlipping();
        binding.noticeFlipper.removeAllViews();
        List<View> flipperViews = buildFlipperViews(msgList);
        for (View flipperView : flipperViews) {
            binding.noticeFlipper.addView(flipperView);
        }
        binding.noticeFlipper.setFlipInterval(5000);
        binding.noticeFlipper.setInAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_in));
        binding.noticeFlipper.setOutAnimation(AnimationUtils.loadAnimation(context, R.anim.push_up_out));
        // A single page stays still, because flipping starts only with two or more pages.
        if (flipperViews.size() > 1) {
            binding.noticeFlipper.startFlipping();
        }
    }

    @Override
    public void onClick(View v) {
        // The message button and the notice card both open the message list. The guide and FAQ
        // entries below open web pages without any login check.
        if (v.getId() == R.id.btn_message || v.getId() == R.id.ll_notice) {
            ARouter.getInstance().build("/user/MessageActivity").navigation();
        } else if (v.getId() == R.id.btn_org_cert_guide) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/companyCertificate.html")
                    .withString("title", "单位证书引导")
                    .navigation();
        } else if (v.getId() == R.id.btn_person_cert_guide) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/personCertificate.html")
                    .withString("title", "个人证书引导")
                    .navigation();
        } else if (v.getId() == R.id.btn_faq) {
            ARouter.getInstance().build("/public/PublicWebActivity")
                    .withString("url", "https://portal.example/dlapp/announcement/answer.html")
                    .withString("title", "常见问题")
                    .navigation();
        } else {
            // The remaining entries need a logged-in user
            if (!userService.isLoggedIn()) return;
            if (v.getId() == R.id.btn_personal_cert) {
                // The extras tell screens apart: customerType 1 for the personal certificate, and
                // on the shared org list route selectType 1 for org certificates and 2 for org
                // seals.
                ARouter.getInstance().build("/cert/CertHomeActivity")
                        .withInt("customerType", 1)
                        .navigation(context);
            } else if (v.getId() == R.id.btn_org_cert) {
                ARouter.getInstance().build("/org/OrgListActivity")
                        .withInt("selectType", 1)
                        .navigation();
            } else if (v.getId() == R.id.btn_personal_seal) {
                ARouter.getInstance().build("/seal/PersonSealHomeActivity").navigation();
            } else if (v.getId() == R.id.btn_org_seal) {
                ARouter.getInstance().build("/org/OrgListActivity")
                        .withInt("selectType", 2)
                        .navigation();
            } else if (v.getId() == R.id.btn_password) {
                ARouter.getInstance().build("/cert/CertPasswordActivity").navigation();
            } else if (v.getId() == R.id.iv_avatar) {
                ARouter.getInstance().build("/my/PersonInfoActivity").navigation();
            } else if (v.getId() == R.id.btn_recharge) {
                ARouter.getInstance().build("/pay/PaymentAccountListActivity").navigation();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Banner auto-turning runs only between onResume and onPause.
        binding.bannerPager.stopTurning();
    }

    @Override
    public void onResume() {
        super.onResume();
        // On every resume the banner turns every 5000 ms, and the messages and unread count
        // reload. SMS records reload only when their dialog is not open, so returning to the
        // screen does not stack a second dialog.
        binding.bannerPager.startTurning(5000L);
        presenter.loadMessages();
        presenter.loadUnreadNumber();
        if (!orgDialogShowing) {
            presenter.loadSmsMessage();
        }
        ActivitySkinManager.getInstance().fetchActivitySkin();
    }

    @Override
    public boolean isEventBusEnabled() {
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshUserInfo(RefreshUserInfoEvent event) {
        // Runs on the main thread because it touches views. An empty name sets empty text here,
        // unlike the placeholder label used in initView.
        binding.nameText.setText(userService.getUserInfo().getRealName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showGuide(ShowOtherGuideEvent event) {
        // The event carries nothing that is read, and only the real-name guide check runs.
        checkRealNameGuide();
    }

}
