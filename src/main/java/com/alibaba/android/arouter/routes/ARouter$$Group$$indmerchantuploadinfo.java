/*
 * Fills group indmerchantuploadinfo with the route /indmerchantuploadinfo/activity, which resolves
 * to IndMerchantUpLoadInfoActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.individual.IndMerchantUpLoadInfoActivity;

import java.util.Map;

public class ARouter$$Group$$indmerchantuploadinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class name's capital L in UpLoad differs from the all-lower-case path. Callers navigate
    // by the path string, not by the class name.
    atlas.put("/indmerchantuploadinfo/activity", RouteMeta.build(RouteType.ACTIVITY, IndMerchantUpLoadInfoActivity.class, "/indmerchantuploadinfo/activity", "indmerchantuploadinfo", null, -1, Integer.MIN_VALUE));
  }
}
