/*
 * Adds the "/busmerchantidentityinfo/activity" route for BusMerchantIdentityInfoActivity to the
 * router's atlas, in a group of the same name that holds only this path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.identityinfo.BusMerchantIdentityInfoActivity;

import java.util.Map;

public class ARouter$$Group$$busmerchantidentityinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Passing null rather than an empty map records that the route has no declared parameters, and
    // -1 and Integer.MIN_VALUE fill the priority and extra arguments.
    atlas.put("/busmerchantidentityinfo/activity", RouteMeta.build(RouteType.ACTIVITY, BusMerchantIdentityInfoActivity.class, "/busmerchantidentityinfo/activity", "busmerchantidentityinfo", null, -1, Integer.MIN_VALUE));
  }
}
