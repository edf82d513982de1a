/*
 * Adds one route, "/busprivateupload/activity", which points at BusPrivateUpLoadQualifyActivity,
 * to the atlas passed into loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusPrivateUpLoadQualifyActivity;

import java.util.Map;

public class ARouter$$Group$$busprivateupload implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No parameter map is given, so the route declares no typed extras, and the default priority
    // -1 applies.
    atlas.put("/busprivateupload/activity", RouteMeta.build(RouteType.ACTIVITY, BusPrivateUpLoadQualifyActivity.class, "/busprivateupload/activity", "busprivateupload", null, -1, Integer.MIN_VALUE));
  }
}
