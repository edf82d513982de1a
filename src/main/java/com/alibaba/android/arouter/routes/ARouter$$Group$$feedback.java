/*
 * Maps "/feedback/activity" to FeedbackActivity in the atlas given to loadInto, adding one route
 * with no parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.feedback.FeedbackActivity;

import java.util.Map;

public class ARouter$$Group$$feedback implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Any earlier entry under "/feedback/activity" in the same map is replaced, because Map.put
    // overwrites an existing key.
    atlas.put("/feedback/activity", RouteMeta.build(RouteType.ACTIVITY, FeedbackActivity.class, "/feedback/activity", "feedback", null, -1, Integer.MIN_VALUE));
  }
}
