/*
 * Registers AddValueActivity under the path "/addvalue/activity" in the shared route map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.social.addvalue.AddValueActivity;

import java.util.Map;

public class ARouter$$Group$$addvalue implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Map.put replaces any earlier entry with the same key, so another group adding this path
    // would overwrite this one.
    atlas.put("/addvalue/activity", RouteMeta.build(RouteType.ACTIVITY, AddValueActivity.class, "/addvalue/activity", "addvalue", null, -1, Integer.MIN_VALUE));
  }
}
