/*
 * Supplies group incomelevel with one activity route, /incomelevel/activity, whose destination is
 * InComeLevelActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.level.InComeLevelActivity;

import java.util.Map;

public class ARouter$$Group$$incomelevel implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group name incomelevel matches the first path segment and the key under which the root
    // table lists this class. Keep all three in step when renaming.
    atlas.put("/incomelevel/activity", RouteMeta.build(RouteType.ACTIVITY, InComeLevelActivity.class, "/incomelevel/activity", "incomelevel", null, -1, Integer.MIN_VALUE));
  }
}
