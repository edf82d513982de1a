/*
 * When inject is called with a RegisterNextActivity, copies four string extras from that
 * activity's launching Intent into the fields of the same names.
 */
package com.elrazo.partner.presentation.screen.register;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class RegisterNextActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException for any other target, and an absent extra leaves its
    // field null.
    RegisterNextActivity substitute = (RegisterNextActivity)target;
    substitute.regMobileNo = substitute.getIntent().getStringExtra("regMobileNo");
    substitute.spreadCode = substitute.getIntent().getStringExtra("spreadCode");
    substitute.smsVfyCode = substitute.getIntent().getStringExtra("smsVfyCode");
    substitute.applyType = substitute.getIntent().getStringExtra("applyType");
  }
}
