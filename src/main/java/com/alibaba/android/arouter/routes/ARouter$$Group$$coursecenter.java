/*
 * Maps "/coursecenter/activity" to CourseCenterActivity in the route atlas and gives that path a
 * group of its own.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.coursecenter.CourseCenterActivity;

import java.util.Map;

public class ARouter$$Group$$coursecenter implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The atlas key and the RouteMeta path are the same literal, so changing one without the other
    // would make lookups and reported paths disagree.
    atlas.put("/coursecenter/activity", RouteMeta.build(RouteType.ACTIVITY, CourseCenterActivity.class, "/coursecenter/activity", "coursecenter", null, -1, Integer.MIN_VALUE));
  }
}
