package com.elrazo.partner.presentation.screen.my

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.withdraw.AccountDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import android.os.Looper
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.android.schedulers.AndroidSchedulers

/** P13: my account's transaction details. */
class AccountDetailTest : PresentationTest() {

    @Test
    fun thePartnerSeesTheAccountTransactions() {
        signIn()
        // this screen asks before it builds its list: the answer must come through the main looper, as on a device
        RxAndroidPlugins.setMainThreadSchedulerHandler { AndroidSchedulers.from(Looper.getMainLooper()) }
        val detail = launch(AccountDetailActivity::class.java)
        assertEquals(View.GONE, detail.findViewById<View>(R.id.tv_nodata).visibility)
        assertEquals(2, detail.findViewById<RecyclerView>(R.id.lv_account_detail).adapter!!.itemCount)
    }
}
