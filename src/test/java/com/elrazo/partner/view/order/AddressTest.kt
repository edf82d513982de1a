package com.elrazo.partner.view.order

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.order.activity.addressList.AddressListActivity
import com.elrazo.partner.view.order.activity.modifyAddress.ModifyAddressActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** A59 edit or delete a shipping address (from the address list). */
class AddressTest : JobTest() {

    private fun editFirst(): Pair<AddressListActivity, ModifyAddressActivity> {
        logIn()
        val list = launch(AddressListActivity::class.java)
        list.findViewById<IRecyclerView>(R.id.mRV).rows()[0].findViewById<View>(R.id.mShowAddressDialog).performClick()
        return list to follow(list, ModifyAddressActivity::class.java)
    }

    @Test
    fun anEditedAddressShowsInTheList() {
        val (list, edit) = editFirst()
        edit.findViewById<EditText>(R.id.mName).setText("李雷")
        edit.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertTrue(lastToast(), edit.isFinishing)
        val row = list.findViewById<IRecyclerView>(R.id.mRV).rows()[0]
        assertEquals("李雷", row.findViewById<TextView>(R.id.mDataName).text.toString())
    }

    @Test
    fun aDeletedAddressLeavesTheList() {
        val (list, edit) = editFirst()
        edit.findViewById<ActionBarCommon>(R.id.mABC).rightTextView.performClick()
        idle()
        assertTrue(lastToast(), edit.isFinishing)
        assertEquals(0, list.findViewById<IRecyclerView>(R.id.mRV).iAdapter.itemCount)
    }

    @Test
    fun anEditWithABadPhoneIsRefused() {
        val (_, edit) = editFirst()
        edit.findViewById<EditText>(R.id.mPhone).setText("1391234")
        edit.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请输入正确的联系人手机号", lastToast())
    }
}
