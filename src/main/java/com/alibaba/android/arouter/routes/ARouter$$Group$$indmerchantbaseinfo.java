/*
 * Maps /indmerchantbaseinfo/activity to IndMerchantBaseInfoActivity as the only activity route of
 * group indmerchantbaseinfo, written into the path table the router passes in.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.baseinfo.IndMerchantBaseInfoActivity;

import java.util.Map;

public class ARouter$$Group$$indmerchantbaseinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed parameters are declared, so this entry gives no per-key type information for
    // extras. A second put with the same path would overwrite this one.
    atlas.put("/indmerchantbaseinfo/activity", RouteMeta.build(RouteType.ACTIVITY, IndMerchantBaseInfoActivity.class, "/indmerchantbaseinfo/activity", "indmerchantbaseinfo", null, -1, Integer.MIN_VALUE));
  }
}
