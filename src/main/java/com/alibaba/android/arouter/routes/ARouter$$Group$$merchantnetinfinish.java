/*
 * Registers /merchantnetinfinish/activity for MerchantNetInFinishActivity. Unlike the plain
 * routes, it also declares four typed extras that the destination receives.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.MerchantNetInFinishActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$merchantnetinfinish implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Double-brace initialisation builds an anonymous HashMap subclass. Its instance initializer
    // puts mchtName, mchtId, sourceFrom and products, all tagged with the same type code 8.
    atlas.put("/merchantnetinfinish/activity", RouteMeta.build(RouteType.ACTIVITY, MerchantNetInFinishActivity.class, "/merchantnetinfinish/activity", "merchantnetinfinish", new HashMap<String, Integer>() {{put("mchtName", 8); put("mchtId", 8); put("sourceFrom", 8); put("products", 8); }}, -1, Integer.MIN_VALUE));
  }
}
