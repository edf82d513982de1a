/*
 * Sends /myorder/activity to NewMyOrderActivity. The path carries no "new", so the class name
 * cannot be inferred from it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.order.NewMyOrderActivity;

import java.util.Map;

public class ARouter$$Group$$myorder implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declared as an activity route with no parameter map.
    atlas.put("/myorder/activity", RouteMeta.build(RouteType.ACTIVITY, NewMyOrderActivity.class, "/myorder/activity", "myorder", null, -1, Integer.MIN_VALUE));
  }
}
