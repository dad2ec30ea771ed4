/*
 * Lists the platforms a certificate can be used on. Each row shows logo, name, a tag when
 * caCertification is "01", and a validity range when both dates are present. Tapping a row routes
 * to the platform detail page and passes the platform code in a bundle.
 */
package com.calledex.agency.cert.mvp.adapter;

import app.common.ImageLoader;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calledex.agency.cert.R;
import com.calledex.agency.common.bean.SupportPlatformBean;

import router.RouterManager;

public class CertSupportPlatformAdapter extends BaseQuickAdapter<SupportPlatformBean, BaseViewHolder> {

    public CertSupportPlatformAdapter() {
        super(R.layout.cert_item_support_platform);
    }

    @Override
    protected void convert(BaseViewHolder helper, SupportPlatformBean item) {

        View parent = helper.getView(R.id.ll_item_content);

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) parent.getLayoutParams();
        if (item != null) {
            ImageView icon = helper.getView(R.id.iv_platform_logo);
            TextView title = helper.getView(R.id.tv_platform_name);
            TextView data = helper.getView(R.id.tv_valid_date);
            ImageView hl = helper.getView(R.id.iv_hl_tag);
            // The visibility constant is turned into a string and parsed back to an int on the
            // next line, which gives the same value as using the constant directly; for example,
            // "01" yields VISIBLE and any other value yields GONE.
            String certificationTag = TextUtils.equals("01", item.caCertification) ? View.VISIBLE + "" : View.GONE + "";
            hl.setVisibility(Integer.parseInt(certificationTag));
            data.setText(String.format("平台有效期：%s - %s", item.startDate, item.endDate));
            // The range text is always set, but it shows only when both startDate and endDate are
            // non-empty; one missing date hides the whole line.
            String dataVisible = !TextUtils.isEmpty(item.startDate) && !TextUtils.isEmpty(item.endDate) ? View.VISIBLE + "" : View.GONE + "";
            data.setVisibility(Integer.parseInt(dataVisible));
            //平台logo
            ImageLoader.displayRoundedImageDefault(item.platformDownUrl, icon, R.mipmap.org_ca_placeholder);
            //平台名字
            title.setText(item.platformName);
        }
        // The listener is attached even for a null item; the click handler checks for null again
        // and then does nothing.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item != null) {
                    Bundle bundle = new Bundle();
                    // The code is sent under the lower-case key platformcode, and the page is
                    // addressed by the route path string, so both must match what the destination
                    // reads.
                    bundle.putString("platformcode", item.platformCode);
                    //平台详情
                    RouterManager.getInstance()
                            .build("/connection/PlatformDetailActivity")
                            .with(bundle).navigation();
                }
            }
        });
    }
}
