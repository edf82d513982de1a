/*
 * Declares the package-private contract between the settlement screen and its presenter. The
 * activity calls getAddress and MchtSetlAccountUpd, and it receives results through getAddressed
 * and onMchtSetlAccountUpd.
 */
package com.elrazo.partner.presentation.screen.merchant.changemerchantinfo;

import com.elrazo.partner.data.response.BaseResponse;
import com.elrazo.partner.data.response.RegionCodeResponse;
import com.elrazo.partner.presentation.screen.base.BaseContract;

public class ChangeMerchantSetlInfoContract {
    interface View extends BaseContract.View{
    void getAddressed(RegionCodeResponse regionCodeResponse);
    void onMchtSetlAccountUpd(BaseResponse baseResponse);
}

    interface Presenter extends BaseContract.Presenter<View>{
    void getAddress();
    /**
     * The activity passes the merchant id as merchantNo, followed by the bank, phone and region
     * values in this order.
     */
    void MchtSetlAccountUpd(String merchantNo,String setlAccountNo,String recvBankNo,String recvBankName,String recvSubBankName,String accMobileNo,String provinceCode,String cityCode,String districtCode);
}
}
