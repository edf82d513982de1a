/*
 * Registers PhoneBookActivity at /phonebook/activity. ContactActivity from the same package is
 * reached through group new, not here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.phonebook.PhoneBookActivity;

import java.util.Map;

public class ARouter$$Group$$phonebook implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // One activity route with no parameter map.
    atlas.put("/phonebook/activity", RouteMeta.build(RouteType.ACTIVITY, PhoneBookActivity.class, "/phonebook/activity", "phonebook", null, -1, Integer.MIN_VALUE));
  }
}
