/*
 * Registers the "/busmerchantuploadqualify/activity" route, whose target is
 * BusinessUpLoadQualifyActivity even though the path and the class are named differently.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusinessUpLoadQualifyActivity;

import java.util.Map;

public class ARouter$$Group$$busmerchantuploadqualify implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Callers navigate by the path string rather than the class name, so the path here is what
    // other code uses to reach this screen.
    atlas.put("/busmerchantuploadqualify/activity", RouteMeta.build(RouteType.ACTIVITY, BusinessUpLoadQualifyActivity.class, "/busmerchantuploadqualify/activity", "busmerchantuploadqualify", null, -1, Integer.MIN_VALUE));
  }
}
