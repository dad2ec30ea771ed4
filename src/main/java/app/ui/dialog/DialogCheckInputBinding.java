/*
 * Binds dialog_check_input, whose root is a CardView rather than a LinearLayout. The card holds a
 * title, a height-limited list, and confirm and modify buttons shown as text views. inflate
 * produces the card, bind finds its four children, and getRootView returns the card under its own
 * type.
 */
package app.ui.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.calledex.agency.common.R;
import com.calledex.agency.common.widget.MaxHeightRecyclerView;

import androidx.viewbinding.ViewBindings;

public final class DialogCheckInputBinding {
    public final TextView confirmText;
    public final MaxHeightRecyclerView contentList;
    public final TextView modifyText;
    private final CardView rootView;
    public final TextView titleText;

    /**
     * bind passes confirm, modify, list, then title. The constructor stores them under those
     * names, so reordering parameters requires changing that call too.
     */
    private DialogCheckInputBinding(CardView cardView, TextView textView, TextView textView2, MaxHeightRecyclerView maxHeightRecyclerView, TextView textView3) {
        this.rootView = cardView;
        this.confirmText = textView;
        this.modifyText = textView2;
        this.contentList = maxHeightRecyclerView;
        this.titleText = textView3;
    }

    /**
     * Looks up btn_confirm, btn_modify, rv_content, then tv_title, moving i forward before each.
     * If rv_content is missing, the message names rv_content. Casting view to CardView means this
     * class fits only layouts whose top element is a card.
     */
    public static DialogCheckInputBinding bind(View view) {
        int i = R.id.btn_confirm;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
        if (textView != null) {
            i = R.id.btn_modify;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
            if (textView2 != null) {
                i = R.id.rv_content;
                MaxHeightRecyclerView maxHeightRecyclerView = (MaxHeightRecyclerView) ViewBindings.findChildViewById(view, i);
                if (maxHeightRecyclerView != null) {
                    i = R.id.tv_title;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView3 != null) {
                        return new DialogCheckInputBinding((CardView) view, textView, textView2, maxHeightRecyclerView, textView3);
                    }
                }
            }
        }
        // Reached only from a failed lookup, and i still holds the id whose lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static DialogCheckInputBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The parent is used only for layout params unless z is true. In that case, the card is added
     * to viewGroup before the children are bound.
     */
    public static DialogCheckInputBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.dialog_check_input, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    /**
     * Returns the CardView cast in bind, so callers can use card-specific methods without casting
     * again.
     */
    public CardView getRootView() {
        return this.rootView;
    }
}
