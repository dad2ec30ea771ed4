/*
 * Performs the router's field injection for AdvertisingDialog: inject looks up the IPublicService
 * implementation through RouterManager and stores it in the dialog's publicService field.
 */
package com.calledex.agency.common.dialog;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.calledex.agency.common.services.IPublicService;

import router.RouterManager;

public class AdvertisingDialog$$ARouter$$Autowired implements ISyringe {
	private SerializationService serializationService;

	@Override
  public void inject(Object target) {
		serializationService = RouterManager.getInstance().navigation(SerializationService.class);
		// Throws ClassCastException unless target is an AdvertisingDialog.
		AdvertisingDialog substitute = (AdvertisingDialog)target;
		substitute.publicService = RouterManager.getInstance().navigation(IPublicService.class);
	}
}
