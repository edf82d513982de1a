/*
 * Supplies group leveldetail with a single activity route from /leveldetail/activity to
 * LevelDetailActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.level.LevelDetailActivity;

import java.util.Map;

public class ARouter$$Group$$leveldetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key and the RouteMeta path are the same literal. The group literal equals the segment
    // between the first two slashes.
    atlas.put("/leveldetail/activity", RouteMeta.build(RouteType.ACTIVITY, LevelDetailActivity.class, "/leveldetail/activity", "leveldetail", null, -1, Integer.MIN_VALUE));
  }
}
