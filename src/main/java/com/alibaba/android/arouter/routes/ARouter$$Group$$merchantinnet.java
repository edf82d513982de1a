/*
 * Registers group merchantinnet's only route: /merchantinnet/activity opens CaseInNetWayActivity.
 * The class name differs from the path, so trace navigation by the path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.CaseInNetWayActivity;

import java.util.Map;

public class ARouter$$Group$$merchantinnet implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The ACTIVITY type tells the router to start the destination class as a screen.
    atlas.put("/merchantinnet/activity", RouteMeta.build(RouteType.ACTIVITY, CaseInNetWayActivity.class, "/merchantinnet/activity", "merchantinnet", null, -1, Integer.MIN_VALUE));
  }
}
