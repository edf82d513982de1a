/*
 * Registers BindTerminalFirstActivity at "/bindterminalfirst/activity"; its group is separate from
 * "bindterminal", so each group loads its own single route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.bindterminal.BindTerminalFirstActivity;

import java.util.Map;

public class ARouter$$Group$$bindterminalfirst implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The path string appears twice, as the map key and inside the RouteMeta, so a rename must
    // change both copies to keep lookups and reported paths in agreement.
    atlas.put("/bindterminalfirst/activity", RouteMeta.build(RouteType.ACTIVITY, BindTerminalFirstActivity.class, "/bindterminalfirst/activity", "bindterminalfirst", null, -1, Integer.MIN_VALUE));
  }
}
