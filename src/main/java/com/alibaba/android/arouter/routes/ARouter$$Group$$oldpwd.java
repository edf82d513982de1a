/*
 * Maps /oldpwd/activity to OldPayPwdActivity from the setting screens, the only route of group
 * oldpwd.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.setting.OldPayPwdActivity;

import java.util.Map;

public class ARouter$$Group$$oldpwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path says oldpwd while the class says OldPayPwd, and callers navigate by the path
    // string.
    atlas.put("/oldpwd/activity", RouteMeta.build(RouteType.ACTIVITY, OldPayPwdActivity.class, "/oldpwd/activity", "oldpwd", null, -1, Integer.MIN_VALUE));
  }
}
