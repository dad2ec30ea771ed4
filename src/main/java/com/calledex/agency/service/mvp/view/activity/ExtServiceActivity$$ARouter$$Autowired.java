/*
 * When ARouter injects an ExtServiceActivity, reads the Serializable intent extra keyed
 * "serviceData" and casts it into the activity's serviceData field; injection must run before that
 * field is read, and an absent extra leaves it null.
 */
package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.PublicServiceAppListBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class ExtServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ExtServiceActivity substitute = (ExtServiceActivity)target;
    substitute.serviceData = (PublicServiceAppListBean)substitute.getIntent().getSerializableExtra("serviceData");
  }
}
