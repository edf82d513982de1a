/*
 * Declares the view and presenter sides of an order screen built on BaseContract. The presenter
 * lists requests for shipping address, address change, payment, coupon code unfreeze, order check
 * and order detail. The view lists callbacks that carry typed responses.
 */
package com.elrazo.partner.presentation.screen.my.order;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.OrderDetailResponse;
import com.elrazo.partner.data.response.OrderPayChkResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface EnSureOrderContract {


    /**
     * Callbacks receive parsed responses, while the failure variants take a code and a message
     * string rather than an exception.
     */
    interface View extends BaseContract.View {

        void getShoppingAddressed(DeliveryAddressResponse response);
        void getShoppingAddressFailed(String resultCode,String msg);

        void OnTermExpressAddrModify(BaseResponse response);

        void OnGetCouponCodeUnfreezeResult(BaseResponse response);


        void getAlipayed(BaseResponse response);
        void onAlipayedFailed(String code,String msg);

        void getOrderChk(OrderPayChkResponse orderPayChkResponse);
        void getOrderChkFailed(String resultCode,String msg);


        void getOrderDetailed(OrderDetailResponse response);

    }

    interface Presenter extends BaseContract.Presenter<View> {

        void getShoppingAddress();

        void termExpressAddrModify(String AddressId,String UserName,String USerPhoneNumber,String UserShoppingAddress);

        void getAlipay(String orderNo,String orderAmount,String payAmount);

        void CouponCodeUnfreeze(String orderNo,String ugNo,String tcode);

        void getOrderChk(String orderNo);

        void getOrderDetail(String orderNo);
    }
}
