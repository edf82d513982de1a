/*
 * Supplies group settleinfo with /settleinfo/activity, leading to SettleInfoActivity from the
 * my.settleinfo screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.settleinfo.SettleInfoActivity;

import java.util.Map;

public class ARouter$$Group$$settleinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One activity route with no parameter map and the shared priority and extra values.
    atlas.put("/settleinfo/activity", RouteMeta.build(RouteType.ACTIVITY, SettleInfoActivity.class, "/settleinfo/activity", "settleinfo", null, -1, Integer.MIN_VALUE));
  }
}
