/*
 * Registers ShoppingMallActivity behind /terminalshopping/activity. The class name and path
 * differ, so trace navigation by the path string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.shopping.mall.ShoppingMallActivity;

import java.util.Map;

public class ARouter$$Group$$terminalshopping implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // A single activity route with no parameter map, the shared -1 priority and the
    // Integer.MIN_VALUE extra.
    atlas.put("/terminalshopping/activity", RouteMeta.build(RouteType.ACTIVITY, ShoppingMallActivity.class, "/terminalshopping/activity", "terminalshopping", null, -1, Integer.MIN_VALUE));
  }
}
