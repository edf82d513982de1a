/*
 * Adds the "/etscanbankcard/activity" route, which resolves to EtScanCardActivity rather than to a
 * class named after the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.scan.EtScanCardActivity;

import java.util.Map;

public class ARouter$$Group$$etscanbankcard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The route has no parameter map and the default priority, and a separate group,
    // "etscanidcard", registers the companion EtScanActivity.
    atlas.put("/etscanbankcard/activity", RouteMeta.build(RouteType.ACTIVITY, EtScanCardActivity.class, "/etscanbankcard/activity", "etscanbankcard", null, -1, Integer.MIN_VALUE));
  }
}
