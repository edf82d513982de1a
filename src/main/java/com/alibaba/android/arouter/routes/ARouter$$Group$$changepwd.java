/*
 * Registers ChangePwdActivity at "/changepwd/activity" and declares one parameter, "sourceFrom",
 * that may come with navigation to it.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.changeloginpwd.ChangePwdActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$changepwd implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "sourceFrom" maps to type code 8; a caller that passes it under another spelling would not
    // match this declaration.
    atlas.put("/changepwd/activity", RouteMeta.build(RouteType.ACTIVITY, ChangePwdActivity.class, "/changepwd/activity", "changepwd", new HashMap<String, Integer>() {{put("sourceFrom", 8); }}, -1, Integer.MIN_VALUE));
  }
}
