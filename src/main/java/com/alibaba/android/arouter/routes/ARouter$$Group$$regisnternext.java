/*
 * Registers /regisnternext/activity for RegisterNextActivity and declares four typed extras. Both
 * path and group keep the spelling regisnternext, which callers must match exactly.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.register.RegisterNextActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$regisnternext implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The HashMap's initializer puts applyType, spreadCode, regMobileNo and smsVfyCode, all with
    // type code 8.
    atlas.put("/regisnternext/activity", RouteMeta.build(RouteType.ACTIVITY, RegisterNextActivity.class, "/regisnternext/activity", "regisnternext", new HashMap<String, Integer>() {{put("applyType", 8); put("spreadCode", 8); put("regMobileNo", 8); put("smsVfyCode", 8); }}, -1, Integer.MIN_VALUE));
  }
}
