/*
 * Maps /withdrawsetpwd/activity to WithDrawSetPwdActivity from the certification screens as the
 * only route of group withdrawsetpwd.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.certification.WithDrawSetPwdActivity;

import java.util.Map;

public class ARouter$$Group$$withdrawsetpwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map, so no extras are typed for this route.
    atlas.put("/withdrawsetpwd/activity", RouteMeta.build(RouteType.ACTIVITY, WithDrawSetPwdActivity.class, "/withdrawsetpwd/activity", "withdrawsetpwd", null, -1, Integer.MIN_VALUE));
  }
}
