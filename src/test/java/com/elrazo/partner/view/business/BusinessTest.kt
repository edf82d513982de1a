/*
 * Tests the stock screens as a logged-in user. Each list is an IRecyclerView with the id mRV, read
 * through rows(), which lays it out on a phone-sized screen and returns only its data rows. Taps
 * on a row or one of its child views start the next screen, which follow reaches. The transfer
 * test goes from the machine list to the transfer screen and the target picker. It then checks
 * that the stock-out record and its batch show the transferred serial number.
 */
package com.elrazo.partner.view.business

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.aspsine.irecyclerview.IRecyclerView
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.business.activity.brand.BrandActivity
import com.elrazo.partner.view.business.activity.choiceBrand.ChoiceBrandActivity
import com.elrazo.partner.view.business.activity.choiceModel.ChoiceModelActivity
import com.elrazo.partner.view.business.activity.entryRecord.EntryRecordActivity
import com.elrazo.partner.view.business.activity.instockQuantity.InstockQuantityActivity
import com.elrazo.partner.view.business.activity.inventory.InventoryActivity
import com.elrazo.partner.view.business.activity.machinery.MachineryActivity
import com.elrazo.partner.view.business.activity.outRecord.OutRecordActivity
import com.elrazo.partner.view.business.activity.seekActive.SeekActiveActivity
import com.elrazo.partner.view.business.activity.target.TargetActivity
import com.elrazo.partner.view.business.activity.transfer.TransferProcessActivity
import com.elrazo.partner.view.rows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** A44 join a brand (brand → model → activities / machines), A45 stock by brand, A46 stock records, A47 pick a transfer target. */
class BusinessTest : JobTest() {

    /**
     * Every screen here uses the same list id, so one helper serves them all.
     */
    private fun list(screen: android.app.Activity) = screen.findViewById<IRecyclerView>(R.id.mRV)

    @Test
    fun aBrandLeadsToItsModelsAndTheModelsActivities() {
        logIn()
        val brands = launch(ChoiceBrandActivity::class.java)
        list(brands).rows()[0].performClick()
        val models = follow(brands, ChoiceModelActivity::class.java)
        // rows() returns only the data rows that were laid out, so this count also shows that both
        // models fit on the 1080×1920 screen.
        assertEquals(2, list(models).rows().size) // both models on one phone screen
        list(models).rows()[0].findViewById<View>(R.id.mLL3).performClick()
        val activities = follow(models, SeekActiveActivity::class.java)
        // The inner adapter's itemCount counts the data without depending on layout.
        assertEquals(1, list(activities).iAdapter.itemCount)
    }

    private fun machines(): MachineryActivity {
        // The channel code comes in as an extra, so the model list loads without the brand step.
        val models = launch(ChoiceModelActivity::class.java, Bundle().apply { putString("Choice_Brand_CHANNEL_CODE", "CH01") })
        list(models).rows()[0].findViewById<View>(R.id.mMachineSN).performClick()
        return follow(models, MachineryActivity::class.java)
    }

    @Test
    fun aChosenMachineIsTransferredToAPickedPartnerAndItsStockOutRecordListsIt() {
        logIn()
        val machines = machines()
        // the machines in stock, free to transfer: the first is SN10000003 (SN10000001 and 2 are with merchants)
        val first = list(machines).rows()[0]
        assertTrue(first.findViewById<TextView>(R.id.mProductSN).text.endsWith("SN：SN10000003"))
        // The tap ticks the first machine; confirming without any ticked machine gives the toast
        // checked in aTransferNeedsAChosenMachine.
        first.performClick()
        machines.findViewById<View>(R.id.mConfirm).performClick()
        val transfer = follow(machines, TransferProcessActivity::class.java)
        transfer.findViewById<View>(R.id.mTargetLL).performClick()
        val targets = follow(transfer, TargetActivity::class.java)
        list(targets).rows()[1].performClick() // the second partner, on the same phone screen
        // Picking a row finishes the target screen, and the transfer screen then shows the chosen
        // partner.
        assertTrue(targets.isFinishing)
        assertEquals("刘洋的工作室", transfer.findViewById<TextView>(R.id.mTargetTV).text.toString())
        Thread.sleep(1000) // the screen ignores a second tap within a second
        transfer.findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("划拨成功", lastToast())
        val records = launch(OutRecordActivity::class.java)
        val record = list(records).rows()[0]
        // One machine went out, so the record counts one.
        assertEquals("出库 1 台", record.findViewById<TextView>(R.id.mTotalCnt).text.toString())
        assertEquals("去向：刘洋的工作室", record.findViewById<TextView>(R.id.mOffice).text.toString())
        record.performClick()
        val batch = follow(records, InstockQuantityActivity::class.java)
        // The batch lists exactly the one serial number that was transferred.
        assertEquals(listOf("SN10000003"), list(batch).rows().map { it.findViewById<TextView>(R.id.mProductSN).text.toString() })
    }

    @Test
    fun aTransferNeedsAChosenMachine() {
        logIn()
        machines().findViewById<View>(R.id.mConfirm).performClick()
        assertEquals("请选择机具", lastToast())
    }

    @Test
    fun stockByBrandOpensItsInventory() {
        logIn()
        val brand = launch(BrandActivity::class.java)
        list(brand).rows()[0].findViewById<View>(R.id.mDetail).performClick()
        follow(brand, InventoryActivity::class.java)
    }

    @Test
    fun aStockInRecordOpensItsBatch() {
        logIn()
        val records = launch(EntryRecordActivity::class.java)
        list(records).rows()[0].performClick()
        val batch = follow(records, InstockQuantityActivity::class.java)
        // This checks only that the batch is not empty, not a particular count.
        assertTrue(list(batch).iAdapter.itemCount > 0)
    }

}
