/*
 * Adds one entry to the router's atlas that maps "/accountdetail/activity" to
 * AccountDetailActivity in group "accountdetail".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity;

import java.util.Map;

public class ARouter$$Group$$accountdetail implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group argument must equal the path's first segment, because the router finds this loader
    // by that segment before it looks up the full path.
    atlas.put("/accountdetail/activity", RouteMeta.build(RouteType.ACTIVITY, AccountDetailActivity.class, "/accountdetail/activity", "accountdetail", null, -1, Integer.MIN_VALUE));
  }
}
