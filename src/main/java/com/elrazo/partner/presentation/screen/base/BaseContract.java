/*
 * Contracts for this layer's views and presenters; BaseFragment and BasePresenter take View as
 * their bound.
 */
package com.elrazo.partner.presentation.screen.base;

import com.elrazo.arch.BaseLoadingContract;
import com.elrazo.arch.BaseMVPContract;

public interface BaseContract {

    /**
     * Redeclares two methods from the parent view contract.
     */
    interface View extends BaseLoadingContract.View {
        @Override
        void hideMPDialog();

        @Override
        void showProgressDialog(boolean isCancelable);

    }

    interface Presenter<V extends BaseMVPContract.View> extends BaseMVPContract.Presenter<V> {

    }
}
