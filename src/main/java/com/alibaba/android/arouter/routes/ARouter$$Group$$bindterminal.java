/*
 * Puts a single route into the atlas that links "/bindterminal/activity" to BindTerminalActivity,
 * with no declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalActivity;

import java.util.Map;

public class ARouter$$Group$$bindterminal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // RouteType.ACTIVITY tells the router to start the class as an activity rather than build it
    // as a service or fragment.
    atlas.put("/bindterminal/activity", RouteMeta.build(RouteType.ACTIVITY, BindTerminalActivity.class, "/bindterminal/activity", "bindterminal", null, -1, Integer.MIN_VALUE));
  }
}
