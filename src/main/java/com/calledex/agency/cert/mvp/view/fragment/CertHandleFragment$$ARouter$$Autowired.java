/*
 * Copies the customerType and orgId entries of a CertHandleFragment's arguments into its fields,
 * keeping each field's current value when the key is missing. The fragment must have arguments,
 * because getArguments is dereferenced directly.
 */
package com.calledex.agency.cert.mvp.view.fragment;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;

import router.RouterManager;

public class CertHandleFragment$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = RouterManager.getInstance().navigation(SerializationService.class);
    CertHandleFragment substitute = (CertHandleFragment)target;
    substitute.customerType = substitute.getArguments().getInt("customerType", substitute.customerType);
    substitute.orgId = substitute.getArguments().getString("orgId", substitute.orgId);
  }
}
