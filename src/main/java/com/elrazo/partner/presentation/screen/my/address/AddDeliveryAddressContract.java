/*
 * Declares the calls between the delivery-address edit screen and its presenter: the presenter
 * saves an address, loads region data or removes an address, and reports each result back through
 * the matching View callback.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.response.AddDeliveryAddressResponse;
import com.elrazo.partner.data.response.ExpressInfoRemoveResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 发货地址
 */
public interface AddDeliveryAddressContract {

    interface View extends BaseContract.View {
        void onDeliveryAddress(AddDeliveryAddressResponse basePackageResponse);
        void getAddressed(RegionCodeResponse response);
        void onRemoveAddress(ExpressInfoRemoveResponse response);

    }

    interface Presenter extends BaseContract.Presenter<AddDeliveryAddressContract.View> {
        /**
         * All arguments are strings; when recvAddrId is empty, the presenter leaves it out of the
         * request.
         */
        void AddDeliveryAddress(String recvName,String recvMobileNo,String recvAddr,String provinceCode,String cityCode,String districtCode,String isDefaultFlag,String recvAddrId);
        void getAddress();
        void removeAddress(String recvAddrId);

    }
}
