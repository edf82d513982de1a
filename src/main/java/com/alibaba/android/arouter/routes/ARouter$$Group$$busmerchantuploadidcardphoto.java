/*
 * Maps "/busmerchantuploadidcardphoto/activity" to BusMerchantUploadIdCardPhotoActivity in the
 * route atlas, as the one route in its group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.elrazo.partner.presentation.screen.merchant.innet.business.BusMerchantUploadIdCardPhotoActivity;

import java.util.Map;

public class ARouter$$Group$$busmerchantuploadidcardphoto implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The class is referenced directly, so moving or renaming BusMerchantUploadIdCardPhotoActivity
    // means updating the import above, or this file stops compiling.
    atlas.put("/busmerchantuploadidcardphoto/activity", RouteMeta.build(RouteType.ACTIVITY, BusMerchantUploadIdCardPhotoActivity.class, "/busmerchantuploadidcardphoto/activity", "busmerchantuploadidcardphoto", null, -1, Integer.MIN_VALUE));
  }
}
