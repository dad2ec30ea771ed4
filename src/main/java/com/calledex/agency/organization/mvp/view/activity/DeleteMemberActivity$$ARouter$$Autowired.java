package com.calledex.agency.organization.mvp.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IUserService;

import arouter.ARouter;

/**
 * Only userService is injected. orgId, isManager and the member list are read from extras in
 * initView.
 */
public class DeleteMemberActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.c().navigation(SerializationService.class);
    DeleteMemberActivity substitute = (DeleteMemberActivity)target;
    substitute.userService = ARouter.c().navigation(IUserService.class);
  }
}
