/*
 * Registers /withdraw/activity for WithDrawActivity with three typed extras the caller can pass.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.my.withdraw.WithDrawActivity;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("unused")
public class ARouter$$Group$$withdraw implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Amount (capital A) and accountType carry type code 8 while from carries code 3, so from is
    // declared as a different kind from the other two. Key names are case-sensitive.
    atlas.put("/withdraw/activity", RouteMeta.build(RouteType.ACTIVITY, WithDrawActivity.class, "/withdraw/activity", "withdraw", new HashMap<String, Integer>() {{put("Amount", 8); put("accountType", 8); put("from", 3); }}, -1, Integer.MIN_VALUE));
  }
}
