/*
 * Shows one AdvertisingBean as a banner page: initView looks up the image view, and bindData then
 * depends on that field to show either a bundled placeholder or the image at the bean's picture
 * URL.
 */
package app.ui.banner;

import app.common.ImageLoader;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.calledex.agency.common.bean.AdvertisingBean;
import com.calledex.agency.main.R;

import com.bigkoo.convenientbanner.holder.Holder;

public class BannerViewHolder extends Holder<AdvertisingBean> {

  private ImageView ivBanner;

  public BannerViewHolder(View itemView) {
    super(itemView);
  }

  @Override
  protected void initView(View itemView) {
    ivBanner = itemView.findViewById(R.id.iv_banner_item);
  }

  @Override
  public void bindData(AdvertisingBean model) {
    // A null or empty URL falls back to the default banner image, so ImageLoader is never given an
    // empty address.
    if(TextUtils.isEmpty(model.getPictureUrl())){
      ivBanner.setImageResource(R.mipmap.main_img_banner_default);
    }else {
      ImageLoader.displayImage(model.getPictureUrl(), ivBanner);
    }  }

}
