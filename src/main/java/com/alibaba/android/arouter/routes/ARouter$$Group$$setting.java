/*
 * Maps /setting/activity to SettingActivity, the only route in group setting.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.setting.SettingActivity;

import java.util.Map;

public class ARouter$$Group$$setting implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // OldPayPwdActivity from the same package is registered under group oldpwd, not in this group.
    atlas.put("/setting/activity", RouteMeta.build(RouteType.ACTIVITY, SettingActivity.class, "/setting/activity", "setting", null, -1, Integer.MIN_VALUE));
  }
}
