/*
 * Registers ChangeTradPwdActivity under "/changetradpwd/activity"; it shares a screen package with
 * ChangePwdActivity but has its own route group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangeTradPwdActivity;

import java.util.Map;

public class ARouter$$Group$$changetradpwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike the "changepwd" route, this entry declares no parameters, so it passes null where
    // that one passes a map.
    atlas.put("/changetradpwd/activity", RouteMeta.build(RouteType.ACTIVITY, ChangeTradPwdActivity.class, "/changetradpwd/activity", "changetradpwd", null, -1, Integer.MIN_VALUE));
  }
}
