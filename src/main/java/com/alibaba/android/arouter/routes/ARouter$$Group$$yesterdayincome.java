/*
 * Registers YesterdayIncomeActivity at /yesterdayincome/activity, the single activity route of
 * group yesterdayincome.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.income.yesterdayincome.YesterdayIncomeActivity;

import java.util.Map;

public class ARouter$$Group$$yesterdayincome implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The group string, the path's first segment and the root table key all read yesterdayincome.
    // The null map declares no typed extras.
    atlas.put("/yesterdayincome/activity", RouteMeta.build(RouteType.ACTIVITY, YesterdayIncomeActivity.class, "/yesterdayincome/activity", "yesterdayincome", null, -1, Integer.MIN_VALUE));
  }
}
