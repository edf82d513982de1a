/*
 * Registers CaseBankListActivity under "/casebank/activity" in group "casebank", the only route
 * this group adds.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.banklist.CaseBankListActivity;

import java.util.Map;

public class ARouter$$Group$$casebank implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Calling loadInto twice on the same map does no harm, because the second put replaces the
    // entry with one built from identical values.
    atlas.put("/casebank/activity", RouteMeta.build(RouteType.ACTIVITY, CaseBankListActivity.class, "/casebank/activity", "casebank", null, -1, Integer.MIN_VALUE));
  }
}
