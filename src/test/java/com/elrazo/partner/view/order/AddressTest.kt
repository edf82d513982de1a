/*
 * Drives the address list, the add and edit screens and the area picker, then reads the list's
 * rows back to see each change. editFirst hands back both the list and the editor it opened, so a
 * test can save or delete in the editor and then inspect that same list instance without
 * relaunching it. pick chains picker screens, each one followed from the one before, and defaults
 * turns the rows into default-marker flags.
 */
package com.elrazo.partner.view.order

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.mine.activity.area.AddrAreaActivity
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.order.activity.address.AddressActivity
import com.elrazo.partner.view.order.activity.addressList.AddressListActivity
import com.elrazo.partner.view.order.activity.modifyAddress.ModifyAddressActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import per.goweii.actionbarex.common.ActionBarCommon

/** A59 add, edit or delete a shipping address (from the address list); one of them shows as the default (默认). */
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
        // lastToast() is the assertion's message, so a refusal's toast text shows if the editor
        // stayed open.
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
        // The list starts with one address (adding one later gives two rows), so deleting the
        // first leaves the adapter empty.
        assertEquals(0, list.findViewById<IRecyclerView>(R.id.mRV).iAdapter.itemCount)
    }

    /**
     * One flag per row in list order, true where the default marker is visible; [false, true]
     * means only the second row is the default.
     */
    private fun defaults(list: AddressListActivity) =
        list.findViewById<IRecyclerView>(R.id.mRV).rows().map { it.findViewById<View>(R.id.mIsDefault).visibility == View.VISIBLE }

    private fun pick(from: Activity, area: String): AddrAreaActivity {
        val screen = follow(from, AddrAreaActivity::class.java)
        tap(screen.findViewById<RecyclerView>(R.id.mRV).laidOut().row(area))
        return screen
    }

    @Test
    fun anAddedAddressShowsItsAreasAndOpensForEditing() {
        logIn()
        val list = launch(AddressListActivity::class.java)
        tap(list.findViewById(R.id.mAddTV))
        val add = follow(list, AddressActivity::class.java)
        add.findViewById<EditText>(R.id.mName).setText("韩梅梅")
        add.findViewById<EditText>(R.id.mPhone).setText("13812345678")
        add.findViewById<EditText>(R.id.mAddr).setText("狮山路88号")
        tap(add.findViewById(R.id.mAreaLL))
        // The calls run innermost first: the province on the picker opened from the add form, the
        // city on the picker that one opened, then the district; the three names join in that
        // order ahead of the street.
        pick(pick(pick(add, "江苏省"), "苏州市"), "虎丘区")
        tap(add.findViewById(R.id.mConfirm))
        assertTrue(lastToast(), add.isFinishing)
        val row = list.findViewById<IRecyclerView>(R.id.mRV).rows()[0]
        assertEquals("江苏省苏州市虎丘区狮山路88号", row.findViewById<TextView>(R.id.mDataContent).text.toString())
        // The new address comes first in the list but is not the default; the earlier one, now
        // second, keeps the marker.
        assertEquals(listOf(false, true), defaults(list))
        row.findViewById<View>(R.id.mShowAddressDialog).performClick()
        val edit = follow(list, ModifyAddressActivity::class.java)
        assertEquals("江苏省苏州市虎丘区", edit.findViewById<TextView>(R.id.mAreaTV).text.toString())
        edit.findViewById<EditText>(R.id.mAddr).setText("狮山路99号")
        edit.findViewById<View>(R.id.mConfirm).performClick()
        idle()
        assertTrue(lastToast(), edit.isFinishing)
        val edited = list.findViewById<IRecyclerView>(R.id.mRV).rows()[0]
        assertEquals("江苏省苏州市虎丘区狮山路99号", edited.findViewById<TextView>(R.id.mDataContent).text.toString())
        assertEquals(listOf(true, false), defaults(list)) // an edited address becomes the only default
    }

    @Test
    fun anEditWithABadPhoneIsRefused() {
        val (_, edit) = editFirst()
        // Seven digits is too short for a mobile number, so confirm is refused with a toast
        // instead of saving.
        edit.findViewById<EditText>(R.id.mPhone).setText("1391234")
        edit.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请输入正确的联系人手机号", lastToast())
    }
}
