/*
 * Copies the launching Intent's extras into a WithDrawResultActivity's autowired fields through
 * ARouter's ISyringe hook, so it must run before initViewsAndEvents reads them.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawResultActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawResultActivity substitute = (WithDrawResultActivity)target;
    substitute.success = substitute.getIntent().getStringExtra("success");
    substitute.amount = substitute.getIntent().getStringExtra("amount");
    substitute.bankinfo = substitute.getIntent().getStringExtra("bankinfo");
    // A missing string extra leaves its field null; for the int, the field's current value (0
    // unless set earlier) is the default, so a missing extra keeps it unchanged.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
