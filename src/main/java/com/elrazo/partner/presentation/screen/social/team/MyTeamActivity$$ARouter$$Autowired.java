/*
 * Copies six string extras from the launching Intent into MyTeamActivity's annotated fields when
 * injection runs for that activity. Each field gets null when its extra is absent.
 */
package com.elrazo.partner.presentation.screen.social.team;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MyTeamActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if inject is given any object that is not a
    // MyTeamActivity.
    MyTeamActivity substitute = (MyTeamActivity)target;
    // Each key here must match the key the caller put on the Intent. A mismatch silently leaves
    // the field null.
    substitute.teamName = substitute.getIntent().getStringExtra("teamName");
    substitute.totSpreadCnt = substitute.getIntent().getStringExtra("totSpreadCnt");
    substitute.realnameCnt = substitute.getIntent().getStringExtra("realnameCnt");
    substitute.totTradeAmt = substitute.getIntent().getStringExtra("totTradeAmt");
    substitute.totIncomeAmt = substitute.getIntent().getStringExtra("totIncomeAmt");
    substitute.rankNum = substitute.getIntent().getStringExtra("rankNum");
  }
}
