/*
 * Declares the OEM list view and presenter pair, with no methods beyond the base MVP types.
 */
package com.elrazo.partner.view.user.activity.columnsOEM

import com.elrazo.partner.base.MvpPresenter
import com.elrazo.partner.base.MvpView

interface ColumnsOemContract {
    interface View: MvpView{

    }
    interface Presenter: MvpPresenter<View>{

    }
}
