/*
 * Fills an OrgMemberCertDetailActivity's fields from its launching intent when ARouter's inject is
 * called for it. The string fields are read from the extras bundle, and the certificate is read as
 * a serializable extra.
 */
package com.calledex.agency.cert.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.contract.CertListBean;

import com.alibaba.android.arouter.launcher.ARouter;

public class OrgMemberCertDetailActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    OrgMemberCertDetailActivity substitute = (OrgMemberCertDetailActivity)target;
    substitute.orgId = substitute.getIntent().getExtras() == null ? substitute.orgId : substitute.getIntent().getExtras().getString("orgId", substitute.orgId);
    substitute.orgName = substitute.getIntent().getExtras() == null ? substitute.orgName : substitute.getIntent().getExtras().getString("orgName", substitute.orgName);
    substitute.caOrgType = substitute.getIntent().getExtras() == null ? substitute.caOrgType : substitute.getIntent().getExtras().getString("caOrgType", substitute.caOrgType);
    // Unlike the string fields above, this one is always overwritten; it becomes null when the
    // intent has no "cert" extra.
    substitute.cert = (CertListBean) substitute.getIntent().getSerializableExtra("cert");
  }
}
