/*
 * Registers ForgetPayPwdNextActivity at "/forgetpwd1/activity" and declares a single parameter it
 * may receive, "idCard".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.setting.ForgetPayPwdNextActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$forgetpwd1 implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "idCard" maps to type code 8 in a one-entry anonymous HashMap, and the group name
    // "forgetpwd1" keeps this route apart from "forgetpwd" even though the paths look alike.
    atlas.put("/forgetpwd1/activity", RouteMeta.build(RouteType.ACTIVITY, ForgetPayPwdNextActivity.class, "/forgetpwd1/activity", "forgetpwd1", new HashMap<String, Integer>() {{put("idCard", 8); }}, -1, Integer.MIN_VALUE));
  }
}
