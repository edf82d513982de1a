/*
 * Registers one activity route for group indmerchantsetlinfo: the path
 * /indmerchantsetlinfo/activity leads to IndMerchantSetlInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.setlinfo.IndMerchantSetlInfoActivity;

import java.util.Map;

public class ARouter$$Group$$indmerchantsetlinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Arguments follow RouteMeta.build's order: type, destination class, path, group, parameter
    // types, priority and extra. The parameter map is null here.
    atlas.put("/indmerchantsetlinfo/activity", RouteMeta.build(RouteType.ACTIVITY, IndMerchantSetlInfoActivity.class, "/indmerchantsetlinfo/activity", "indmerchantsetlinfo", null, -1, Integer.MIN_VALUE));
  }
}
