/*
 * Maps /tradsearch/activity to TradSearchActivity from the trade screens, group tradsearch's only
 * route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.trade.TradSearchActivity;

import java.util.Map;

public class ARouter$$Group$$tradsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras. put replaces only an earlier value under this same path.
    atlas.put("/tradsearch/activity", RouteMeta.build(RouteType.ACTIVITY, TradSearchActivity.class, "/tradsearch/activity", "tradsearch", null, -1, Integer.MIN_VALUE));
  }
}
