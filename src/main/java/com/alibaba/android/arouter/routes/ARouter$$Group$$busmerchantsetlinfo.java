/*
 * Registers BusMerchantSetlInfoActivity at "/busmerchantsetlinfo/activity", so navigation by that
 * path can resolve to the activity class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.setlinfo.BusMerchantSetlInfoActivity;

import java.util.Map;

public class ARouter$$Group$$busmerchantsetlinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The caller owns the atlas; this method only adds to it and never reads or clears the entries
    // already there.
    atlas.put("/busmerchantsetlinfo/activity", RouteMeta.build(RouteType.ACTIVITY, BusMerchantSetlInfoActivity.class, "/busmerchantsetlinfo/activity", "busmerchantsetlinfo", null, -1, Integer.MIN_VALUE));
  }
}
