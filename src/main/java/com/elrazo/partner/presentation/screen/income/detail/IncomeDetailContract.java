/*
 * Pairs an empty View and Presenter interface for the income detail screen, adding nothing to the
 * base contract.
 */
package com.elrazo.partner.presentation.screen.income.detail;

import com.elrazo.partner.presentation.screen.base.BaseContract;

public interface IncomeDetailContract
{
    interface View extends BaseContract.View {

    }

    interface Presenter extends BaseContract.Presenter<View>{

    }
}
