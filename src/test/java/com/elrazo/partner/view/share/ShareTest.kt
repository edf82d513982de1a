/*
 * Logs in the seeded partner, then drives the material list, the invitation screen and the
 * copywriting list. Each test taps a row of a laid-out RecyclerView and checks one result: the
 * invitation's name, invite code or banner page, its cancel button, or the toast and clipboard
 * after a copy.
 */
package com.elrazo.partner.view.share

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.elrazo.partner.JobTest
import com.elrazo.partner.R
import com.elrazo.partner.view.mine.laidOut
import com.elrazo.partner.view.mine.row
import com.elrazo.partner.view.mine.tap
import com.elrazo.partner.view.share.copywriting.ShareCopywritingActivity
import com.elrazo.partner.view.share.material.MaterialActivity
import com.elrazo.partner.view.share.share.MaterialShareActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** B46 promotion material with the partner's invite code, B47 share copywriting. */
class ShareTest : JobTest() {

    @Test
    fun aMaterialOpensTheInvitationToShare() {
        logIn()
        val material = launch(MaterialActivity::class.java)
        // findViewHolderForLayoutPosition only finds rows that have been laid out, which is why
        // the list is laid out before the tap.
        val list = material.findViewById<RecyclerView>(R.id.mRV).laidOut()
        tap(list.findViewHolderForLayoutPosition(3)!!.itemView)
        val share = follow(material, MaterialShareActivity::class.java)
        assertEquals("张伟的工作室", share.findViewById<TextView>(R.id.mName).text.toString())
        assertEquals("880001", share.findViewById<TextView>(R.id.mInvite).text.toString())
        // Nothing is asserted after this tap; the test passes as long as tapping mFriend throws
        // nothing.
        tap(share.findViewById(R.id.mFriend))
    }

    @Test
    fun theInvitationOpensAtThePickedMaterial() {
        logIn()
        val material = launch(MaterialActivity::class.java)
        val list = material.findViewById<RecyclerView>(R.id.mRV).laidOut()
        tap(list.findViewHolderForLayoutPosition(3)!!.itemView) // the second material
        val share = follow(material, MaterialShareActivity::class.java)
        for (banner in listOf(R.id.mBanner, R.id.mSaveBanner)) {
            // Layout position 3 opens the second material, and ViewPager items count from zero, so
            // both banners must stand at item 1.
            assertEquals(1, (share.findViewById<ViewGroup>(banner).getChildAt(0) as ViewPager).currentItem)
        }
    }

    @Test
    fun cancelClosesTheInvitation() {
        logIn()
        val share = launch(MaterialShareActivity::class.java)
        tap(share.findViewById(R.id.mCancel))
        // Cancel only has to start finishing the screen; no next screen is checked.
        assertTrue(share.isFinishing)
    }

    @Test
    fun copyACopywritingText() {
        logIn()
        val screen = launch(ShareCopywritingActivity::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.mRV).laidOut()
        val row = list.row("邀请海报")
        assertEquals("加入联盟合伙人，扫码注册，开启你的事业第二曲线！", row.findViewById<TextView>(R.id.mContentTV).text.toString())
        tap(row.findViewById(R.id.mCopyText))
        // The main looper's clock is moved on a second so that work the tap posted with a delay
        // has run before the toast and clipboard are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals("已复制到剪切板", lastToast())
        val clipboard = screen.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(row.findViewById<TextView>(R.id.mContentTV).text.toString(), clipboard.text.toString())
    }
}
