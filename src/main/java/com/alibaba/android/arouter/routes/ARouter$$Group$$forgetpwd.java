/*
 * Registers ForgetPwdActivity at "/forgetpwd/activity"; despite the similar name, "forgetpwd1" is
 * a different group with its own loader.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.forgetpwd.ForgetPwdActivity;

import java.util.Map;

public class ARouter$$Group$$forgetpwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group key "forgetpwd" is matched exactly, so it does not also cover
    // "/forgetpwd1/activity".
    atlas.put("/forgetpwd/activity", RouteMeta.build(RouteType.ACTIVITY, ForgetPwdActivity.class, "/forgetpwd/activity", "forgetpwd", null, -1, Integer.MIN_VALUE));
  }
}
