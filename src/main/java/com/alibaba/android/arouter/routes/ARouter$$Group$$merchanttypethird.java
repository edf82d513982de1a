/*
 * Registers CaseMerchantTypeThirdActivity behind /merchanttypethird/activity, the only entry of
 * group merchanttypethird.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeThirdActivity;

import java.util.Map;

public class ARouter$$Group$$merchanttypethird implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The second-level and third-level merchant type screens each have their own group. Each
    // therefore has its own root key and its own group class.
    atlas.put("/merchanttypethird/activity", RouteMeta.build(RouteType.ACTIVITY, CaseMerchantTypeThirdActivity.class, "/merchanttypethird/activity", "merchanttypethird", null, -1, Integer.MIN_VALUE));
  }
}
