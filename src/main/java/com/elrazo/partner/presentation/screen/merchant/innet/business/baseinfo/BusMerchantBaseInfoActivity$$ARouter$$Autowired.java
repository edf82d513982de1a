/*
 * Copies seven string extras from the activity's launching Intent into its fields of the same
 * names. Each extra is read by a key equal to the field name, so a missing extra leaves that field
 * null. The values are then available to the activity, which passes the legal-person ones on when
 * it submits the form.
 */
package com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class BusMerchantBaseInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The target must be a BusMerchantBaseInfoActivity; passing any other object fails this cast
    // with a ClassCastException before any field is written.
    BusMerchantBaseInfoActivity substitute = (BusMerchantBaseInfoActivity)target;
    substitute.legalerName = substitute.getIntent().getStringExtra("legalerName");
    substitute.legalerMob = substitute.getIntent().getStringExtra("legalerMob");
    substitute.legalerIdcard = substitute.getIntent().getStringExtra("legalerIdcard");
    substitute.linkerName = substitute.getIntent().getStringExtra("linkerName");
    substitute.linkerMob = substitute.getIntent().getStringExtra("linkerMob");
    substitute.linkerIdcard = substitute.getIntent().getStringExtra("linkerIdcard");
    substitute.legalerIdcardExpdate = substitute.getIntent().getStringExtra("legalerIdcardExpdate");
  }
}
