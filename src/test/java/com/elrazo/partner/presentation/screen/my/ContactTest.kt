package com.elrazo.partner.presentation.screen.my

import androidx.recyclerview.widget.RecyclerView
import com.elrazo.partner.R
import com.elrazo.partner.presentation.PresentationTest
import com.elrazo.partner.presentation.screen.my.phonebook.ContactActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import com.elrazo.partner.data.response.ContactItemBean
import com.elrazo.partner.data.response.Level0Item

/** P21: the phone book of referrer, team and merchants. */
class ContactTest : PresentationTest() {

    @Test
    fun thePartnerBrowsesTheGroupsOfThePhoneBook() {
        signIn()
        val book = launch(ContactActivity::class.java)
        val adapter = book.findViewById<RecyclerView>(R.id.rv_contact).adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        assertEquals(listOf("我的推荐人", "我的队员", "商户"), adapter.data.filterIsInstance<Level0Item>().map { it.title })
        // the referrer, the three direct partners (not the partner's partner), the four merchants
        assertEquals(8, adapter.data.filterIsInstance<ContactItemBean>().size)
    }
}
