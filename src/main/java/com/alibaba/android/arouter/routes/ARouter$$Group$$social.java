/*
 * Fills group social with three activity routes under /social/addvalue: the add-value screen
 * itself plus its client manager and performance query screens. Each put uses the same group
 * string, so all three are registered whenever this group's loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.addvalue.NewAddValueActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.clientmaneger.ClientManagerActivity;
import com.elrazo.partner.presentation.screen.social.addvalue.performance.PerformanceQueryActivity;

import java.util.Map;

public class ARouter$$Group$$social implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Paths are exact map keys, so /social/addvalue and the two deeper paths below are separate
    // entries.
    atlas.put("/social/addvalue", RouteMeta.build(RouteType.ACTIVITY, NewAddValueActivity.class, "/social/addvalue", "social", null, -1, Integer.MIN_VALUE));
    // These paths start with social, not addvalue, so they belong here even though the root table
    // also lists an addvalue group.
    atlas.put("/social/addvalue/clientManager", RouteMeta.build(RouteType.ACTIVITY, ClientManagerActivity.class, "/social/addvalue/clientManager", "social", null, -1, Integer.MIN_VALUE));
    atlas.put("/social/addvalue/queryPerformance", RouteMeta.build(RouteType.ACTIVITY, PerformanceQueryActivity.class, "/social/addvalue/queryPerformance", "social", null, -1, Integer.MIN_VALUE));
  }
}
