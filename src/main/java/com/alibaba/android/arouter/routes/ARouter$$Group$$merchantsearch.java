/*
 * Adds one activity route to group merchantsearch, sending /merchantsearch/activity to
 * MerchantSearchActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.MerchantSearchActivity;

import java.util.Map;

public class ARouter$$Group$$merchantsearch implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Changing the path here also means changing callers' path strings and the root key, since
    // nothing ties these strings together at compile time.
    atlas.put("/merchantsearch/activity", RouteMeta.build(RouteType.ACTIVITY, MerchantSearchActivity.class, "/merchantsearch/activity", "merchantsearch", null, -1, Integer.MIN_VALUE));
  }
}
