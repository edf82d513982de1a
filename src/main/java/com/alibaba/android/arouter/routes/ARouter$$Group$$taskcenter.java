/*
 * Registers TaskCenterActivity from the social.task screens at /taskcenter/activity, the only
 * route of group taskcenter.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.task.TaskCenterActivity;

import java.util.Map;

public class ARouter$$Group$$taskcenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras are declared for this activity route.
    atlas.put("/taskcenter/activity", RouteMeta.build(RouteType.ACTIVITY, TaskCenterActivity.class, "/taskcenter/activity", "taskcenter", null, -1, Integer.MIN_VALUE));
  }
}
