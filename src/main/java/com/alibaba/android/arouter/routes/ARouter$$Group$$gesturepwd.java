/*
 * Adds the only route of group gesturepwd. It maps the path /gesturepwd/activity to
 * GesturePwdActivity as an activity destination.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.gesturepwd.GesturePwdActivity;

import java.util.Map;

public class ARouter$$Group$$gesturepwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameter map means no extras are typed for this route. The values -1 and
    // Integer.MIN_VALUE are passed as priority and extra, the same as in every other route here.
    atlas.put("/gesturepwd/activity", RouteMeta.build(RouteType.ACTIVITY, GesturePwdActivity.class, "/gesturepwd/activity", "gesturepwd", null, -1, Integer.MIN_VALUE));
  }
}
