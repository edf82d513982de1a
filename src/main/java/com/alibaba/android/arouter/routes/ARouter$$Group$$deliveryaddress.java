/*
 * Registers DeliveryAddressManagerActivity at "/deliveryaddress/activity", so screens can open the
 * address manager by path instead of by class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.address.DeliveryAddressManagerActivity;

import java.util.Map;

public class ARouter$$Group$$deliveryaddress implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The "deliveryaddress" group holds only this route, so loading it adds exactly one key to the
    // atlas.
    atlas.put("/deliveryaddress/activity", RouteMeta.build(RouteType.ACTIVITY, DeliveryAddressManagerActivity.class, "/deliveryaddress/activity", "deliveryaddress", null, -1, Integer.MIN_VALUE));
  }
}
