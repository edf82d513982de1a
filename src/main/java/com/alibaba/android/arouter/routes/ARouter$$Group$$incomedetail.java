/*
 * Registers IncomeDetailActivity under /incomedetail/activity, so the router can resolve that path
 * once group incomedetail is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.detail.IncomeDetailActivity;

import java.util.Map;

public class ARouter$$Group$$incomedetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path string appears twice, as the map key and as the RouteMeta path. Change both
    // together, or a lookup by key will return metadata naming a different path.
    atlas.put("/incomedetail/activity", RouteMeta.build(RouteType.ACTIVITY, IncomeDetailActivity.class, "/incomedetail/activity", "incomedetail", null, -1, Integer.MIN_VALUE));
  }
}
