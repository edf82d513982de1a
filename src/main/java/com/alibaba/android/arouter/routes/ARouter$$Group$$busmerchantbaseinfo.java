/*
 * Registers BusMerchantBaseInfoActivity at "/busmerchantbaseinfo/activity" and declares seven
 * parameter names that can travel with the route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.baseinfo.BusMerchantBaseInfoActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$busmerchantbaseinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each of the seven keys, from "legalerIdcard" to "linkerName", maps to type code 8; in this
    // double-brace HashMap the insertion order carries no meaning, and a repeated key would keep
    // only its last value.
    atlas.put("/busmerchantbaseinfo/activity", RouteMeta.build(RouteType.ACTIVITY, BusMerchantBaseInfoActivity.class, "/busmerchantbaseinfo/activity", "busmerchantbaseinfo", new HashMap<String, Integer>() {{put("legalerIdcard", 8); put("legalerName", 8); put("linkerIdcard", 8); put("legalerIdcardExpdate", 8); put("legalerMob", 8); put("linkerMob", 8); put("linkerName", 8); }}, -1, Integer.MIN_VALUE));
  }
}
