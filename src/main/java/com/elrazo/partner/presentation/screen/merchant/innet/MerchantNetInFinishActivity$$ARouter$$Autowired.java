/*
 * Copies the string extras sourceFrom, mchtId, mchtName and products from the launching Intent
 * into the matching fields of the MerchantNetInFinishActivity passed to inject.
 */
package com.elrazo.partner.presentation.screen.merchant.innet;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MerchantNetInFinishActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // inject throws ClassCastException unless target is a MerchantNetInFinishActivity.
    MerchantNetInFinishActivity substitute = (MerchantNetInFinishActivity)target;
    // A missing extra leaves its field null, because getStringExtra returns null for an absent
    // key.
    substitute.sourceFrom = substitute.getIntent().getStringExtra("sourceFrom");
    substitute.mchtId = substitute.getIntent().getStringExtra("mchtId");
    substitute.mchtName = substitute.getIntent().getStringExtra("mchtName");
    substitute.products = substitute.getIntent().getStringExtra("products");
  }
}
