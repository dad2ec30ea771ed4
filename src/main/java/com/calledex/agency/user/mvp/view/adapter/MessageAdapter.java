/*
 * Renders message rows from MessageBean by filling in the title, creation time and content, and
 * shows rows whose read type is "01" in grey.
 */
package com.calledex.agency.user.mvp.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.common.contract.MessageBean;
import com.calledex.agency.user.R;

import androidx.core.content.ContextCompat;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.user_item_messge);
    }
    @Override
    protected void convert(BaseViewHolder holder, MessageBean item) {
        final TextView title=(TextView) holder.getView(R.id.title);
        final TextView date=(TextView) holder.getView(R.id.date);
        final TextView text=(TextView) holder.getView(R.id.text);
        title.setText(item.getMsgTitle());
        date.setText(item.getCreateTime());
        text.setText(item.getMsgContent());
        // Both branches set a colour because row views are reused, so a grey set for a "01" item
        // would otherwise stay on a later item with another read type.
        if ("01".equals(item.getReadType())) {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
            text.setTextColor(ContextCompat.getColor(mContext, R.color.col_999));
        } else {
            title.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            text.setTextColor(ContextCompat.getColor(mContext, R.color.black));
        }
    }
}
