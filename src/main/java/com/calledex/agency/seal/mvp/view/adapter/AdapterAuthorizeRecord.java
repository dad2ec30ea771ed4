/*
 * Binds authorisation records to the shared record row and sends taps on its action button to a
 * listener. convert fills the title, description and period, and registers the button for child
 * clicks. The constructor's child-click handler then turns a tap into that row's authorizeId for
 * the listener.
 */
package com.calledex.agency.seal.mvp.view.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.seal.R;
import com.calledex.agency.seal.bean.SignAuditBean;

/**
 * Authorisations of a seal: who holds it and for which period; a valid one can be cancelled.
 */
public class AdapterAuthorizeRecord extends BaseQuickAdapter<SignAuditBean, BaseViewHolder> {
    private AuthorizeRecordListener authorizeRecordListener;

    public AdapterAuthorizeRecord() {
        super(R.layout.seal_item_record);
        // This fires for the button registered in convert. Nothing happens if no listener is set
        // or the position has no item.
        setOnItemChildClickListener((adapter, view, position) -> {
            SignAuditBean item = getItem(position);
            if (item != null && authorizeRecordListener != null) {
                authorizeRecordListener.searchRecords(item.authorizeId);
            }
        });
    }

    public void setAuthorizeRecordListener(AuthorizeRecordListener listener) {
        this.authorizeRecordListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, SignAuditBean item) {
        // setGone shows the button only when invalid is "00"; any other value, or null, hides it.
        boolean valid = "00".equals(item.invalid);
        // The title falls back to personName when realName is null.
        helper.setText(R.id.tv_record_title, item.realName != null ? item.realName : item.personName)
                .setText(R.id.tv_record_desc, item.applyExplain)
                .setText(R.id.tv_record_time, item.authorizeStartTime + " ~ " + item.authorizeEndTime)
                .setText(R.id.btn_record_action, "取消授权")
                .setGone(R.id.btn_record_action, valid)
                .addOnClickListener(R.id.btn_record_action);
    }

    /**
     * Hears the row whose authorisation is to be cancelled, by its id.
     */
    public interface AuthorizeRecordListener {
        void searchRecords(String authorizeId);
    }
}
