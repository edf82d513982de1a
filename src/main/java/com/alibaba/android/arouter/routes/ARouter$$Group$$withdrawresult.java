/*
 * Registers /withdrawresult/activity for WithDrawResultActivity and declares four typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawResultActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$withdrawresult implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // amount here is lower-case, unlike Amount in group withdraw, and map keys are case-sensitive.
    // amount, bankinfo and success use code 8, while from uses code 3, the same as the from key in
    // group withdraw.
    atlas.put("/withdrawresult/activity", RouteMeta.build(RouteType.ACTIVITY, WithDrawResultActivity.class, "/withdrawresult/activity", "withdrawresult", new HashMap<String, Integer>() {{put("amount", 8); put("bankinfo", 8); put("success", 8); put("from", 3); }}, -1, Integer.MIN_VALUE));
  }
}
