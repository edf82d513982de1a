/*
 * Fills the router's path table for group forgetpwdnext with one activity route, sending the path
 * /forgetpwdnext/activity to ForgetPwdNextActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdNextActivity;

import java.util.Map;

public class ARouter$$Group$$forgetpwdnext implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put replaces any value already stored under this path. The group string must equal the
    // path's first segment and the root key for this class.
    atlas.put("/forgetpwdnext/activity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdNextActivity.class, "/forgetpwdnext/activity", "forgetpwdnext", null, -1, Integer.MIN_VALUE));
  }
}
