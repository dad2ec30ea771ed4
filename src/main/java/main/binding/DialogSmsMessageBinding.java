/*
 * Binds the SMS message dialog layout to typed view references. inflate creates the view tree from
 * dialog_sms_message and hands its root to bind. bind looks up the list, the confirm text and the
 * title by id and builds the binding, or throws an exception naming the first id it could not
 * find. Because bind casts the root to LinearLayout, it accepts only that layout's root.
 */
package main.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.calledex.agency.common.widget.MediumBoldTextView;
import com.calledex.agency.main.R;

public final class DialogSmsMessageBinding {
    private final LinearLayout rootView;

    public final RecyclerView messageList;

    public final MediumBoldTextView confirmText;

    public final TextView titleText;

    private DialogSmsMessageBinding(LinearLayout rootView, RecyclerView messageList,
            MediumBoldTextView confirmText, TextView titleText) {
        this.rootView = rootView;
        this.messageList = messageList;
        this.confirmText = confirmText;
        this.titleText = titleText;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static DialogSmsMessageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogSmsMessageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false and then adding the view by hand keeps root pointing
        // at the layout's own root; inflating straight into parent would return parent instead.
        // parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_sms_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static DialogSmsMessageBinding bind(View rootView) {
        int id;
        // id is set before each lookup, so after any break it still holds the id that failed,
        // which the error message below reports.
        missingId: {
            id = R.id.rv_sms_message;
            RecyclerView messageList = ViewBindings.findChildViewById(rootView, id);
            if (messageList == null) {
                break missingId;
            }

            id = R.id.tv_sure;
            MediumBoldTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            return new DialogSmsMessageBinding((LinearLayout) rootView, messageList, confirmText,
                    titleText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
