/*
 * Sets a ServiceAuthorizationDetailActivity's service field to the ServiceListBean stored under
 * the "serviceData" extra. The activity calls inject in initPresenter, and a missing extra leaves
 * the field null.
 */
package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.service.bean.ServiceListBean;

import router.RouterManager;

public class ServiceAuthorizationDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    ServiceAuthorizationDetailActivity substitute = (ServiceAuthorizationDetailActivity)target;
    substitute.service = (ServiceListBean) substitute.getIntent().getSerializableExtra("serviceData");
  }
}
