/*
 * Pairs the cart screen's requests with the callbacks that deliver their results. Each Presenter
 * request has one View method that receives its response: shopCarQuery goes to onShopCarQuery,
 * joinShopCar to onJoinShopCar, removeShopCar to onRemoveShopCar, termPurch to onTermPurch, and
 * getDeliveryAddress to onGetDeliveryAddress.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.data.response.DeliveryAddressResponse;
import com.elrazo.partner.data.response.GoodPurchInfo;
import com.elrazo.partner.data.response.JoinShopCarResponse;
import com.elrazo.partner.data.response.ShopCarQueryResponse;
import com.elrazo.partner.data.response.TermPurchResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

import java.util.List;

public interface ShoppingCartContract {
    interface Presenter extends BaseContract.Presenter<View> {
        void shopCarQuery();
        void joinShopCar(String goodsId, int goodsTotal, String saleWay);
        void removeShopCar(String goodId, String saleWay);
        /**
         * purchInfoList is sent whole; Gson writes it as a JSON array under the key
         * goodsPurchInfo.
         */
        void termPurch(String expressFee, String saleWay, List<GoodPurchInfo> purchInfoList);
        void getDeliveryAddress();
    }
    interface View extends BaseContract.View {
        void onShopCarQuery(ShopCarQueryResponse response);
        void onJoinShopCar(JoinShopCarResponse response);
        /**
         * Removal answers with a ShopCarQueryResponse, which is the same type a full cart query
         * returns.
         */
        void onRemoveShopCar(ShopCarQueryResponse response);
        void onTermPurch(TermPurchResponse response);
        void onGetDeliveryAddress(DeliveryAddressResponse response);
    }

}
