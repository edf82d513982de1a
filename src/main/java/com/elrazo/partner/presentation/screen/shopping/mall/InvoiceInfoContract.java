/*
 * Empty MVP contract for the invoice screen. Neither the presenter nor the view adds methods
 * beyond the base contracts.
 */
package com.elrazo.partner.presentation.screen.shopping.mall;

import com.elrazo.partner.presentation.screen.base.BaseContract;

/**
 * 发票信息：只在本地填写后带回确认订单页，不单独请求。
 */
public interface InvoiceInfoContract {

    interface Presenter extends BaseContract.Presenter<View> {
    }

    interface View extends BaseContract.View {
    }
}
