/*
 * Adds the "/changesettleinfo/activity" route for ChangeSettleInfoActivity to the shared atlas and
 * declares two parameters, "idCard" and "name".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.settleinfo.ChangeSettleInfoActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$changesettleinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both keys map to type code 8 in an anonymous HashMap built with instance-initializer braces,
    // so adding a parameter means adding another put inside those braces.
    atlas.put("/changesettleinfo/activity", RouteMeta.build(RouteType.ACTIVITY, ChangeSettleInfoActivity.class, "/changesettleinfo/activity", "changesettleinfo", new HashMap<String, Integer>() {{put("idCard", 8); put("name", 8); }}, -1, Integer.MIN_VALUE));
  }
}
