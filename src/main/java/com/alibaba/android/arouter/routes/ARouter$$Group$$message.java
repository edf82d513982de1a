/*
 * Maps /message/activity to MessageActivity as group message's one activity route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.message.MessageActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put overwrites any earlier value under the same key, so a duplicate path in this group would
    // replace this entry.
    atlas.put("/message/activity", RouteMeta.build(RouteType.ACTIVITY, MessageActivity.class, "/message/activity", "message", null, -1, Integer.MIN_VALUE));
  }
}
