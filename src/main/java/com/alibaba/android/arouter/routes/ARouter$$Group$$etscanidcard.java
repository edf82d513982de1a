/*
 * Registers EtScanActivity at "/etscanidcard/activity" in a group of the same name that holds only
 * this path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.scan.EtScanActivity;

import java.util.Map;

public class ARouter$$Group$$etscanidcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY makes the router launch EtScanActivity through an intent when this path
    // is navigated to.
    atlas.put("/etscanidcard/activity", RouteMeta.build(RouteType.ACTIVITY, EtScanActivity.class, "/etscanidcard/activity", "etscanidcard", null, -1, Integer.MIN_VALUE));
  }
}
