/*
 * Adds the activity route /inputbankcardinfo/activity, in group inputbankcardinfo, pointing at
 * InputBankCardInfoActivity from the certification screens.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.certification.InputBankCardInfoActivity;

import java.util.Map;

public class ARouter$$Group$$inputbankcardinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // put touches only this key, so whatever else the passed map holds is left as it is.
    atlas.put("/inputbankcardinfo/activity", RouteMeta.build(RouteType.ACTIVITY, InputBankCardInfoActivity.class, "/inputbankcardinfo/activity", "inputbankcardinfo", null, -1, Integer.MIN_VALUE));
  }
}
