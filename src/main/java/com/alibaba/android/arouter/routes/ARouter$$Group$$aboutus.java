/*
 * Registers one route in the router's atlas, so the path "/aboutus/activity" resolves to
 * AboutUsActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.aboutus.AboutUsActivity;

import java.util.Map;

public class ARouter$$Group$$aboutus implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A null parameter map means the route declares no typed extras, and -1 and Integer.MIN_VALUE
    // fill the priority and extra arguments.
    atlas.put("/aboutus/activity", RouteMeta.build(RouteType.ACTIVITY, AboutUsActivity.class, "/aboutus/activity", "aboutus", null, -1, Integer.MIN_VALUE));
  }
}
