/*
 * Registers RankingActivity, from the view.home package, as the activity at /ranking/activity in
 * group ranking.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.view.home.activity.ranking.RankingActivity;

import java.util.Map;

public class ARouter$$Group$$ranking implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Uses the same -1 priority and Integer.MIN_VALUE extra as the other routes, with no parameter
    // map.
    atlas.put("/ranking/activity", RouteMeta.build(RouteType.ACTIVITY, RankingActivity.class, "/ranking/activity", "ranking", null, -1, Integer.MIN_VALUE));
  }
}
