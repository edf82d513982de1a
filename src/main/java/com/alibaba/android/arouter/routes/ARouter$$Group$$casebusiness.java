/*
 * Maps "/casebusiness/activity" to CaseMerchantTypeActivity in the router's atlas, even though the
 * path and the class use different wording.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.merchantType.CaseMerchantTypeActivity;

import java.util.Map;

public class ARouter$$Group$$casebusiness implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The null parameters, priority -1 and extra Integer.MIN_VALUE match the other parameterless
    // routes in this package.
    atlas.put("/casebusiness/activity", RouteMeta.build(RouteType.ACTIVITY, CaseMerchantTypeActivity.class, "/casebusiness/activity", "casebusiness", null, -1, Integer.MIN_VALUE));
  }
}
