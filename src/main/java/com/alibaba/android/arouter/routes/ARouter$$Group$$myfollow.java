/*
 * Adds group myfollow's single route, sending /myfollow/activity to MyFollowActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.follow.MyFollowActivity;

import java.util.Map;

public class ARouter$$Group$$myfollow implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group literal must stay equal to myfollow, which is both the first path segment and the
    // root key for this class.
    atlas.put("/myfollow/activity", RouteMeta.build(RouteType.ACTIVITY, MyFollowActivity.class, "/myfollow/activity", "myfollow", null, -1, Integer.MIN_VALUE));
  }
}
