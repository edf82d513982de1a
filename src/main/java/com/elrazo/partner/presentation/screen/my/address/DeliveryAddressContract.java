/*
 * Declares the contract for the delivery-address list: the presenter fetches the saved addresses
 * and passes the DeliveryAddressResponse to the view's onGetDeliveryAddress.
 */
package com.elrazo.partner.presentation.screen.my.address;

import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 发货地址
 */
public interface DeliveryAddressContract {

    interface View extends BaseContract.View {
        void onGetDeliveryAddress(DeliveryAddressResponse basePackageResponse);

    }

    interface Presenter extends BaseContract.Presenter<DeliveryAddressContract.View> {
        void getDeliveryAddress();

    }
}
