/*
 * Adds one route, "/forgetpaypwd/activity" to ForgetPayPwdActivity, to the shared atlas, while
 * ForgetPayPwdNextActivity is registered separately under "/forgetpwd1/activity".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdActivity;

import java.util.Map;

public class ARouter$$Group$$forgetpaypwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // With null parameters, this entry declares none of the extras the screen might receive.
    atlas.put("/forgetpaypwd/activity", RouteMeta.build(RouteType.ACTIVITY, ForgetPayPwdActivity.class, "/forgetpaypwd/activity", "forgetpaypwd", null, -1, Integer.MIN_VALUE));
  }
}
