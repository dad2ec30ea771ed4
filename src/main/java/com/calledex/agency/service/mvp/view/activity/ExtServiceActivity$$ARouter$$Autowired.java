package com.calledex.agency.service.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.PublicServiceAppListBean;

import g1.a_2;

public class ExtServiceActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = a_2.c().g(SerializationService.class);
    ExtServiceActivity substitute = (ExtServiceActivity)target;
    substitute.serviceData = (PublicServiceAppListBean)substitute.getIntent().getSerializableExtra("serviceData");
  }
}
