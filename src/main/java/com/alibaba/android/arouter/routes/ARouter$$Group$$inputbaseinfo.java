/*
 * Registers InputBaseInfoActivity as the activity behind /inputbaseinfo/activity, the only path in
 * group inputbaseinfo.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.certification.InputBaseInfoActivity;

import java.util.Map;

public class ARouter$$Group$$inputbaseinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types, priority -1 and extra Integer.MIN_VALUE match the plain routes
    // elsewhere. Only the path, group and class differ between them.
    atlas.put("/inputbaseinfo/activity", RouteMeta.build(RouteType.ACTIVITY, InputBaseInfoActivity.class, "/inputbaseinfo/activity", "inputbaseinfo", null, -1, Integer.MIN_VALUE));
  }
}
