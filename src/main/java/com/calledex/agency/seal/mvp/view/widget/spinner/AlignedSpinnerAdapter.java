/*
 * Base adapter for spinner rows of type T: subclasses supply the count and the items, and getView
 * turns each item into text through the SpinnerTextFormatter and shows it in a single TextView.
 * Row views are recycled through a ViewHolder kept in the view's tag. The layout is inflated and
 * given its background only once per row view, while text, colour and gravity are set again on
 * every bind.
 */
package com.calledex.agency.seal.mvp.view.widget.spinner;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calledex.agency.seal.R;

import spinner.SpinnerTextFormatter;

import androidx.core.content.ContextCompat;

public abstract class AlignedSpinnerAdapter<T> extends BaseAdapter {

    private final SpinnerTextFormatter textConverter;
    private final PopUpTextAlignment alignment;
    private int textColor;
    private int backgroundRes;

    int selectedIndex;

    AlignedSpinnerAdapter(Context context, int textColor, int backgroundRes,
                          SpinnerTextFormatter textConverter, PopUpTextAlignment alignment) {
        this.textConverter = textConverter;
        this.backgroundRes = backgroundRes;
        this.textColor = textColor;
        this.alignment = alignment;
    }

    /**
     * Maps the fixed alignment to a horizontal gravity; any other value leaves the gravity as it
     * is, and a null alignment would throw NullPointerException at the switch.
     */
    private void applyAlignment(TextView textView) {
        switch (alignment) {
            case START:
                textView.setGravity(Gravity.START);
                break;
            case END:
                textView.setGravity(Gravity.END);
                break;
            case CENTER:
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                break;
            default:
                break;
        }
    }

    void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    @Override
    public View getView(final int position, View view, final ViewGroup viewGroup) {
        final TextView textView;
        final Context context = viewGroup.getContext();

        if (view == null) {
            // Inflated with no parent, then tagged with a ViewHolder so later binds skip
            // findViewById.
            view = View.inflate(context, R.layout.seal_spinner_list_item, null);
            textView = view.findViewById(R.id.text_view_spinner);

            // Set background resource for the dropdown
            Drawable drawable = ContextCompat.getDrawable(context, backgroundRes);
            textView.setBackground(drawable);

            ViewHolder viewHolder = new ViewHolder(textView);
            view.setTag(viewHolder);
        } else {
            // A recycled view must have come from this adapter, since its tag is cast to
            // ViewHolder.
            ViewHolder viewHolder = (ViewHolder) view.getTag();
            textView = viewHolder.textView;
        }

        // Text is set on every call because a recycled row still shows the item it held before.
        textView.setText(textConverter.format(getItem(position)));

        // Set text color
        textView.setTextColor(textColor);

        // Set text alignment
        applyAlignment(textView);

        return view;
    }

    public abstract T getItemAt(int position);

    @Override
    public abstract int getCount();

    @Override
    public abstract T getItem(int position);

    /**
     * Uses the position as the id, so ids follow positions rather than items.
     */
    @Override
    public long getItemId(int i) {
        return i;
    }

    static class ViewHolder {
        TextView textView;

        ViewHolder(TextView textView) {
            this.textView = textView;
        }
    }
}
