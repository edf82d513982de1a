/*
 * Registers FenRunSearchActivity under "/fenrunsearch/activity", so navigation by that path
 * reaches the class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.FenRunSearchActivity;

import java.util.Map;

public class ARouter$$Group$$fenrunsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The priority -1 and extra Integer.MIN_VALUE are the same values that every route in this
    // package passes.
    atlas.put("/fenrunsearch/activity", RouteMeta.build(RouteType.ACTIVITY, FenRunSearchActivity.class, "/fenrunsearch/activity", "fenrunsearch", null, -1, Integer.MIN_VALUE));
  }
}
