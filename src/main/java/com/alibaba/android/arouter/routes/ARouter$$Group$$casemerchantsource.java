/*
 * Registers CaseMerchantSourceActivity at "/casemerchantsource/activity", so the router can
 * resolve that path to the class once this group is loaded.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantsource.CaseMerchantSourceActivity;

import java.util.Map;

public class ARouter$$Group$$casemerchantsource implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string "casemerchantsource" is the key the router uses to find this loader, so it
    // must equal the path's first segment.
    atlas.put("/casemerchantsource/activity", RouteMeta.build(RouteType.ACTIVITY, CaseMerchantSourceActivity.class, "/casemerchantsource/activity", "casemerchantsource", null, -1, Integer.MIN_VALUE));
  }
}
