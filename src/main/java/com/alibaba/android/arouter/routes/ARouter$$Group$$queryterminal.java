/*
 * Supplies group queryterminal with the activity route /queryterminal/activity, which resolves to
 * QueryTerminalActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.queryterminal.QueryTerminalActivity;

import java.util.Map;

public class ARouter$$Group$$queryterminal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras are declared. put leaves other keys in the passed map unchanged and replaces
    // an earlier value only under this same path.
    atlas.put("/queryterminal/activity", RouteMeta.build(RouteType.ACTIVITY, QueryTerminalActivity.class, "/queryterminal/activity", "queryterminal", null, -1, Integer.MIN_VALUE));
  }
}
