/*
 * Adds group service's one activity route, sending /service/activity to ServiceActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.service.ServiceActivity;

import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declared as an activity route. The group and the root key are both service.
    atlas.put("/service/activity", RouteMeta.build(RouteType.ACTIVITY, ServiceActivity.class, "/service/activity", "service", null, -1, Integer.MIN_VALUE));
  }
}
