/*
 * Registers /myteam/activity for MyTeamActivity and declares six typed extras that callers pass
 * in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.team.MyTeamActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$myteam implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap's initializer puts teamName, realnameCnt, totIncomeAmt, totSpreadCnt,
    // rankNum and totTradeAmt, each tagged with the same type code 8.
    atlas.put("/myteam/activity", RouteMeta.build(RouteType.ACTIVITY, MyTeamActivity.class, "/myteam/activity", "myteam", new HashMap<String, Integer>() {{put("teamName", 8); put("realnameCnt", 8); put("totIncomeAmt", 8); put("totSpreadCnt", 8); put("rankNum", 8); put("totTradeAmt", 8); }}, -1, Integer.MIN_VALUE));
  }
}
