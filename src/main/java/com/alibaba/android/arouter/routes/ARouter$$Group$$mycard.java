/*
 * Registers MyCardActivity, from the businesscard screens, as the activity at /mycard/activity in
 * group mycard.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.businesscard.MyCardActivity;

import java.util.Map;

public class ARouter$$Group$$mycard implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Declares no typed parameters and uses the shared priority -1 and extra Integer.MIN_VALUE.
    atlas.put("/mycard/activity", RouteMeta.build(RouteType.ACTIVITY, MyCardActivity.class, "/mycard/activity", "mycard", null, -1, Integer.MIN_VALUE));
  }
}
