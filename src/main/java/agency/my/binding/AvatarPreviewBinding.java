/*
 * Holds typed references to the ten required views of the activity_avatar_preview layout, whose
 * root is a LinearLayout. The inflate overloads build the tree and pass it to bind, which looks up
 * the children in a fixed order, stops at the first one missing and throws with its resource name.
 * Otherwise bind returns an instance whose public fields never change afterwards.
 */
package agency.my.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calledex.agency.common.widget.browes.GXPhotoView;
import androidx.viewbinding.ViewBindings;
import com.calledex.agency.my.R;

public final class AvatarPreviewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout appBarButton;

    @NonNull
    public final ImageView aboutImage;

    @NonNull
    public final GXPhotoView avatarPhoto;

    @NonNull
    public final RelativeLayout mainLayout;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final Button leftButton;

    @NonNull
    public final TextView rightButton;

    @NonNull
    public final RelativeLayout rightContainer;

    @NonNull
    public final AppCompatImageView rightImage;

    @NonNull
    public final TextView rightText;

    private AvatarPreviewBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout appBarBtn, @NonNull ImageView imgAbout,
            @NonNull GXPhotoView ivAvatar, @NonNull RelativeLayout main,
            @NonNull TextView widgetCenterTitle, @NonNull Button widgetLeftButton,
            @NonNull TextView widgetRightButton, @NonNull RelativeLayout widgetRightContainer,
            @NonNull AppCompatImageView widgetRightImage, @NonNull TextView widgetRightText) {
        this.rootView = rootView;
        // Constructor parameters keep the layout ID names and are stored under different field
        // names: app_bar_btn goes to appBarButton, img_about to aboutImage, iv_avatar to
        // avatarPhoto, main to mainLayout, and each widget_ view to the field without that prefix.
        this.appBarButton = appBarBtn;
        this.aboutImage = imgAbout;
        this.avatarPhoto = ivAvatar;
        this.mainLayout = main;
        this.centerTitle = widgetCenterTitle;
        this.leftButton = widgetLeftButton;
        this.rightButton = widgetRightButton;
        this.rightContainer = widgetRightContainer;
        this.rightImage = widgetRightImage;
        this.rightText = widgetRightText;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static AvatarPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AvatarPreviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Here parent only supplies layout params; the explicit addView below does the attaching,
        // so a true attachToParent with a null parent fails at that call.
        View root = inflater.inflate(R.layout.activity_avatar_preview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AvatarPreviewBinding bind(@NonNull View rootView) {
        int id;
        // The lookup order decides which ID is reported when several are missing, because only the
        // first failure reaches the exception. For instance, with both img_about and main absent,
        // the message names img_about and main is never looked up.
        missingId: {
            id = R.id.app_bar_btn;
            LinearLayout appBarBtn = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (appBarBtn == null) {
                break missingId;
            }

            id = R.id.img_about;
            ImageView imgAbout = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (imgAbout == null) {
                break missingId;
            }

            id = R.id.iv_avatar;
            // The cast fixes the required type: a view with ID iv_avatar that is not a GXPhotoView
            // raises ClassCastException instead of the missing-view error.
            GXPhotoView ivAvatar = (GXPhotoView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.main;
            RelativeLayout main = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (main == null) {
                break missingId;
            }

            // Each lookup matches the ID at any depth below rootView, so these views need not be
            // direct children of the root.
            id = R.id.widget_center_title;
            TextView widgetCenterTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (widgetCenterTitle == null) {
                break missingId;
            }

            id = R.id.widget_left_button;
            Button widgetLeftButton = (Button) ViewBindings.findChildViewById(rootView, id);
            if (widgetLeftButton == null) {
                break missingId;
            }

            id = R.id.widget_right_button;
            TextView widgetRightButton = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (widgetRightButton == null) {
                break missingId;
            }

            id = R.id.widget_right_container;
            RelativeLayout widgetRightContainer = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (widgetRightContainer == null) {
                break missingId;
            }

            id = R.id.widget_right_image;
            AppCompatImageView widgetRightImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (widgetRightImage == null) {
                break missingId;
            }

            id = R.id.widget_right_text;
            TextView widgetRightText = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (widgetRightText == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeeded; the cast requires the layout root to be
            // a LinearLayout.
            return new AvatarPreviewBinding((LinearLayout) rootView, appBarBtn, imgAbout, ivAvatar,
                    main, widgetCenterTitle, widgetLeftButton, widgetRightButton,
                    widgetRightContainer, widgetRightImage, widgetRightText);
        }
        // Reached only through a break, with id holding the first ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
