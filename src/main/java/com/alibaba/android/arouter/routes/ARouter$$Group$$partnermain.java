/*
 * Adds group partnermain's route, /partnermain/activity, whose destination is MainActivity from
 * the view.main package instead of the presentation screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.view.main.activity.main.MainActivity;

import java.util.Map;

public class ARouter$$Group$$partnermain implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // An activity route with no typed extras.
    atlas.put("/partnermain/activity", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/partnermain/activity", "partnermain", null, -1, Integer.MIN_VALUE));
  }
}
