/*
 * Registers SetLoginPwdActivity behind /setloginpwd/activity as group setloginpwd's single route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.setloginpwd.SetLoginPwdActivity;

import java.util.Map;

public class ARouter$$Group$$setloginpwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // No typed extras, with priority -1 and extra Integer.MIN_VALUE as elsewhere.
    atlas.put("/setloginpwd/activity", RouteMeta.build(RouteType.ACTIVITY, SetLoginPwdActivity.class, "/setloginpwd/activity", "setloginpwd", null, -1, Integer.MIN_VALUE));
  }
}
