/*
 * Maps /merchantcount/activity to MerchantCountActivity as the one activity route of group
 * merchantcount, added when this group's loadInto runs.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.merchantcount.MerchantCountActivity;

import java.util.Map;

public class ARouter$$Group$$merchantcount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter type map is given, so this entry declares no typed extras.
    atlas.put("/merchantcount/activity", RouteMeta.build(RouteType.ACTIVITY, MerchantCountActivity.class, "/merchantcount/activity", "merchantcount", null, -1, Integer.MIN_VALUE));
  }
}
