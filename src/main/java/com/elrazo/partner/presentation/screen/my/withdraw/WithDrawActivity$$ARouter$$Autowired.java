/*
 * Copies the Amount, accountType and from extras of the launching Intent into the WithDrawActivity
 * passed to inject, after fetching ARouter's SerializationService.
 */
package com.elrazo.partner.presentation.screen.my.withdraw;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WithDrawActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WithDrawActivity substitute = (WithDrawActivity)target;
    substitute.Amount = substitute.getIntent().getStringExtra("Amount");
    substitute.accountType = substitute.getIntent().getStringExtra("accountType");
    // from keeps its current field value when the Intent has no "from" extra, while Amount and
    // accountType become null when their extras are absent.
    substitute.from = substitute.getIntent().getIntExtra("from", substitute.from);
  }
}
