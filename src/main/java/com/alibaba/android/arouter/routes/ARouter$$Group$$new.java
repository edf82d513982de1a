/*
 * Group new holds one activity route, /new/contact, leading to ContactActivity from the phonebook
 * screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.phonebook.ContactActivity;

import java.util.Map;

public class ARouter$$Group$$new implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Unlike most paths here, the second segment is contact, not activity. The group is still
    // taken from the first segment.
    atlas.put("/new/contact", RouteMeta.build(RouteType.ACTIVITY, ContactActivity.class, "/new/contact", "new", null, -1, Integer.MIN_VALUE));
  }
}
