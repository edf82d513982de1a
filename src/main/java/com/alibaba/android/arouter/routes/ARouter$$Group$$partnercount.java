/*
 * Registers PartnerCountActivity behind /partnercount/activity as the single activity route of
 * group partnercount.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.partnercount.PartnerCountActivity;

import java.util.Map;

public class ARouter$$Group$$partnercount implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Uses null parameter types, the shared -1 priority and the Integer.MIN_VALUE extra. Only this
    // key is added to the passed map.
    atlas.put("/partnercount/activity", RouteMeta.build(RouteType.ACTIVITY, PartnerCountActivity.class, "/partnercount/activity", "partnercount", null, -1, Integer.MIN_VALUE));
  }
}
