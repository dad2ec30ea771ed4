/*
 * Gives the home fragment typed access to eighteen child views from main_fragment_home. inflate
 * builds the view tree and passes its root to bind. bind fetches each view by id in a fixed order,
 * stops at the first one that is absent and throws a NullPointerException naming that id;
 * otherwise it hands every view to the private constructor. The fields are public and final, so
 * after a successful bind callers read the views directly and the references never change. The
 * root must be a LinearLayout because bind casts it.
 */
package main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.calledex.agency.common.widget.RoundAngleImageView;
import com.calledex.agency.main.R;

/**
 * Instances are created only through bind, so holding one means every view field below was found
 * in the tree it was bound to and none of them is null.
 */
public final class HomeFragmentBinding {
    private final LinearLayout rootView;

    public final ImageView faqButton;

    public final ImageView messageButton;

    public final RelativeLayout orgCertButton;

    public final ImageView orgCertGuideButton;

    public final LinearLayout orgSealButton;

    public final RelativeLayout passwordButton;

    public final ImageView personCertGuideButton;

    public final RelativeLayout personalCertButton;

    public final LinearLayout personalSealButton;

    public final LinearLayout rechargeButton;

    public final ImageView homeTopBg;

    public final RoundAngleImageView avatarImage;

    public final LinearLayout actionBar;

    public final CardView noticeCard;

    /**
     * Typed as plain View, so the lookup accepts whatever widget carries tv_msg_count; code that
     * needs text methods must cast it itself.
     */
    public final View msgCountView;

    public final TextView nameText;

    public final ViewFlipper noticeFlipper;

    /**
     * A banner widget from the convenientbanner library, found under the id vp_home.
     */
    public final ConvenientBanner bannerPager;

    private HomeFragmentBinding(LinearLayout rootView, ImageView faqButton,
            ImageView messageButton, RelativeLayout orgCertButton, ImageView orgCertGuideButton,
            LinearLayout orgSealButton, RelativeLayout passwordButton,
            ImageView personCertGuideButton, RelativeLayout personalCertButton,
            LinearLayout personalSealButton, LinearLayout rechargeButton, ImageView homeTopBg,
            RoundAngleImageView avatarImage, LinearLayout actionBar, CardView noticeCard,
            View msgCountView, TextView nameText, ViewFlipper noticeFlipper,
            ConvenientBanner bannerPager) {
        this.rootView = rootView;
        this.faqButton = faqButton;
        this.messageButton = messageButton;
        this.orgCertButton = orgCertButton;
        this.orgCertGuideButton = orgCertGuideButton;
        this.orgSealButton = orgSealButton;
        this.passwordButton = passwordButton;
        this.personCertGuideButton = personCertGuideButton;
        this.personalCertButton = personalCertButton;
        this.personalSealButton = personalSealButton;
        this.rechargeButton = rechargeButton;
        this.homeTopBg = homeTopBg;
        this.avatarImage = avatarImage;
        this.actionBar = actionBar;
        this.noticeCard = noticeCard;
        this.msgCountView = msgCountView;
        this.nameText = nameText;
        this.noticeFlipper = noticeFlipper;
        this.bannerPager = bannerPager;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent, the root's layout_width, layout_height and other layout_ attributes are not
     * turned into LayoutParams, so the caller must supply them when adding the view; the
     * three-argument form with a real parent avoids this.
     */
    public static HomeFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HomeFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing parent with false lets the inflater read the root's layout attributes against
        // parent while still returning the layout's own root, which bind needs. The manual addView
        // then attaches it only when asked.
        View root = inflater.inflate(R.layout.main_fragment_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static HomeFragmentBinding bind(View rootView) {
        int id;
        // Labeled block: each step stores the next id, looks the view up among rootView's
        // descendants and breaks out on null, so id always names the missing view when control
        // reaches the error below.
        missingId: {
            id = R.id.btn_faq;
            ImageView faqButton = ViewBindings.findChildViewById(rootView, id);
            if (faqButton == null) {
                break missingId;
            }

            id = R.id.btn_message;
            ImageView messageButton = ViewBindings.findChildViewById(rootView, id);
            if (messageButton == null) {
                break missingId;
            }

            id = R.id.btn_org_cert;
            RelativeLayout orgCertButton = ViewBindings.findChildViewById(rootView, id);
            if (orgCertButton == null) {
                break missingId;
            }

            id = R.id.btn_org_cert_guide;
            ImageView orgCertGuideButton = ViewBindings.findChildViewById(rootView, id);
            if (orgCertGuideButton == null) {
                break missingId;
            }

            id = R.id.btn_org_seal;
            LinearLayout orgSealButton = ViewBindings.findChildViewById(rootView, id);
            if (orgSealButton == null) {
                break missingId;
            }

            id = R.id.btn_password;
            RelativeLayout passwordButton = ViewBindings.findChildViewById(rootView, id);
            if (passwordButton == null) {
                break missingId;
            }

            id = R.id.btn_person_cert_guide;
            ImageView personCertGuideButton = ViewBindings.findChildViewById(rootView, id);
            if (personCertGuideButton == null) {
                break missingId;
            }

            id = R.id.btn_personal_cert;
            RelativeLayout personalCertButton = ViewBindings.findChildViewById(rootView, id);
            if (personalCertButton == null) {
                break missingId;
            }

            id = R.id.btn_personal_seal;
            LinearLayout personalSealButton = ViewBindings.findChildViewById(rootView, id);
            if (personalSealButton == null) {
                break missingId;
            }

            id = R.id.btn_recharge;
            LinearLayout rechargeButton = ViewBindings.findChildViewById(rootView, id);
            if (rechargeButton == null) {
                break missingId;
            }

            id = R.id.home_top_bg;
            ImageView homeTopBg = ViewBindings.findChildViewById(rootView, id);
            if (homeTopBg == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            RoundAngleImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
            if (avatarImage == null) {
                break missingId;
            }

            id = R.id.ll_action_bar;
            LinearLayout actionBar = ViewBindings.findChildViewById(rootView, id);
            if (actionBar == null) {
                break missingId;
            }

            id = R.id.ll_notice;
            CardView noticeCard = ViewBindings.findChildViewById(rootView, id);
            if (noticeCard == null) {
                break missingId;
            }

            id = R.id.tv_msg_count;
            View msgCountView = ViewBindings.findChildViewById(rootView, id);
            if (msgCountView == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.vf_notice;
            ViewFlipper noticeFlipper = ViewBindings.findChildViewById(rootView, id);
            if (noticeFlipper == null) {
                break missingId;
            }

            id = R.id.vp_home;
            ConvenientBanner bannerPager = ViewBindings.findChildViewById(rootView, id);
            if (bannerPager == null) {
                break missingId;
            }

            // The cast to LinearLayout throws ClassCastException, not the NullPointerException
            // below, if bind is given a root of another type.
            return new HomeFragmentBinding((LinearLayout) rootView, faqButton, messageButton,
                    orgCertButton, orgCertGuideButton, orgSealButton, passwordButton,
                    personCertGuideButton, personalCertButton, personalSealButton, rechargeButton,
                    homeTopBg, avatarImage, actionBar, noticeCard, msgCountView, nameText,
                    noticeFlipper, bannerPager);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // identifies the missing view. For example, a layout lacking vf_notice fails here with
        // that entry name after the sixteen earlier lookups have succeeded.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
