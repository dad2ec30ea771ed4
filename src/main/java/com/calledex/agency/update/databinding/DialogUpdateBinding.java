/*
 * Binds the dialog_update layout to typed fields: the root LinearLayout plus eleven child views,
 * among them two buttons, two image views, a divider view, two layouts, a NumberProgressBar and
 * three text views. inflate builds the view tree and hands it to bind. bind looks up each child by
 * id in a fixed order and, at the first id not found, throws a NullPointerException naming that
 * id. Only bind calls the private constructor, so every field of a returned binding refers to a
 * view that was found.
 */
package com.calledex.agency.update.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.calledex.agency.update.R;
import com.xuexiang.xupdate.widget.NumberProgressBar;

import androidx.viewbinding.ViewBindings;

public final class DialogUpdateBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnBackgroundUpdate;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivTop;

    /**
     * Declared as a plain View, so bind stores whatever view carries this id without a cast.
     */
    @NonNull
    public final View line;

    @NonNull
    public final LinearLayout llClose;

    @NonNull
    public final LinearLayout llTop;

    /**
     * Progress bar type from the XUpdate library, so the layout must hold that widget under
     * npb_progress or the cast in bind fails.
     */
    @NonNull
    public final NumberProgressBar npbProgress;

    @NonNull
    public final TextView tvIgnore;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvUpdateInfo;

    private DialogUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnBackgroundUpdate,
                                @NonNull Button btnUpdate, @NonNull AppCompatImageView ivClose,
                                @NonNull AppCompatImageView ivTop, @NonNull View line,
                                @NonNull LinearLayout llClose, @NonNull LinearLayout llTop,
                                @NonNull NumberProgressBar npbProgress, @NonNull TextView tvIgnore,
                                @NonNull TextView tvTitle, @NonNull TextView tvUpdateInfo) {
        this.rootView = rootView;
        this.btnBackgroundUpdate = btnBackgroundUpdate;
        this.btnUpdate = btnUpdate;
        this.ivClose = ivClose;
        this.ivTop = ivTop;
        this.line = line;
        this.llClose = llClose;
        this.llTop = llTop;
        this.npbProgress = npbProgress;
        this.tvIgnore = tvIgnore;
        this.tvTitle = tvTitle;
        this.tvUpdateInfo = tvUpdateInfo;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the returned root is the layout itself rather
        // than the parent. Attaching happens only on the next line, and a true attachToParent with
        // a null parent throws there.
        View root = inflater.inflate(R.layout.dialog_update, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogUpdateBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that after a break it still holds the id that was
        // not found.
        int id;
        // Each break leaves this block and skips the return, landing on the error path below.
        missingId: {
            id = R.id.btn_background_update;
            Button btnBackgroundUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnBackgroundUpdate == null) {
                break missingId;
            }

            id = R.id.btn_update;
            Button btnUpdate = (Button) ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.iv_close;
            AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.iv_top;
            AppCompatImageView ivTop = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.ll_close;
            LinearLayout llClose = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llClose == null) {
                break missingId;
            }

            id = R.id.ll_top;
            LinearLayout llTop = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
                break missingId;
            }

            id = R.id.npb_progress;
            NumberProgressBar npbProgress = (NumberProgressBar) ViewBindings.findChildViewById(rootView, id);
            if (npbProgress == null) {
                break missingId;
            }

            id = R.id.tv_ignore;
            TextView tvIgnore = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvIgnore == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_update_info;
            TextView tvUpdateInfo = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvUpdateInfo == null) {
                break missingId;
            }

            // The root itself is cast to LinearLayout, so binding a root of another type throws
            // ClassCastException even when all children are present.
            return new DialogUpdateBinding((LinearLayout) rootView, btnBackgroundUpdate, btnUpdate,
                    ivClose, ivTop, line, llClose, llTop, npbProgress, tvIgnore, tvTitle,
                    tvUpdateInfo);
        }
        // Turns the numeric id into its resource name in the package:id/name form, so a layout
        // without iv_top fails with a message ending in id/iv_top.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
