/*
 * Fills group merchanttypesecond with the route /merchanttypesecond/activity, whose destination is
 * CaseMerchantTypeSecondActivity from the merchantType package.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeSecondActivity;

import java.util.Map;

public class ARouter$$Group$$merchanttypesecond implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Null parameter types mean no extras are declared per key. Priority and extra take the same
    // -1 and Integer.MIN_VALUE as the sibling routes.
    atlas.put("/merchanttypesecond/activity", RouteMeta.build(RouteType.ACTIVITY, CaseMerchantTypeSecondActivity.class, "/merchanttypesecond/activity", "merchanttypesecond", null, -1, Integer.MIN_VALUE));
  }
}
