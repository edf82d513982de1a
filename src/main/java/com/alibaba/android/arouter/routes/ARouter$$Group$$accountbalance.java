/*
 * Registers the "/accountbalance/activity" route to AccountBalanceActivity in the router's atlas,
 * along with the names of three parameters it accepts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountBalanceActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$accountbalance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The anonymous HashMap maps "Amount", "currBalance" and "currVasBalance" each to type code 8;
    // keys are case-sensitive, so "Amount" and "amount" would count as different parameters.
    atlas.put("/accountbalance/activity", RouteMeta.build(RouteType.ACTIVITY, AccountBalanceActivity.class, "/accountbalance/activity", "accountbalance", new HashMap<String, Integer>() {{put("Amount", 8); put("currBalance", 8); put("currVasBalance", 8); }}, -1, Integer.MIN_VALUE));
  }
}
