/*
 * Maps /personinfo/activity to PersonInfoActivity from the my.info screens as group personinfo's
 * only route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.info.PersonInfoActivity;

import java.util.Map;

public class ARouter$$Group$$personinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group literal equals the path's first segment and the root key for this class.
    atlas.put("/personinfo/activity", RouteMeta.build(RouteType.ACTIVITY, PersonInfoActivity.class, "/personinfo/activity", "personinfo", null, -1, Integer.MIN_VALUE));
  }
}
