/*
 * Adds group teamnum's activity route from /teamnum/activity to TeamNumActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.team.TeamNumActivity;

import java.util.Map;

public class ARouter$$Group$$teamnum implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group literal teamnum must equal the first path segment and the root key.
    atlas.put("/teamnum/activity", RouteMeta.build(RouteType.ACTIVITY, TeamNumActivity.class, "/teamnum/activity", "teamnum", null, -1, Integer.MIN_VALUE));
  }
}
