/*
 * Maps /teamdetail/activity to TeamDetailActivity as the only route of group teamdetail.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.team.TeamDetailActivity;

import java.util.Map;

public class ARouter$$Group$$teamdetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike /myteam/activity, this team screen declares no parameter types.
    atlas.put("/teamdetail/activity", RouteMeta.build(RouteType.ACTIVITY, TeamDetailActivity.class, "/teamdetail/activity", "teamdetail", null, -1, Integer.MIN_VALUE));
  }
}
