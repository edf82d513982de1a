package com.elrazo.partner.utils

import org.junit.Assert.assertEquals
import org.junit.Test

/** The masks that the merchant-entry screens show a stored real name, ID card and phone through, and the URL encoding. */
class StringUtilsTest {

    @Test
    fun masksPhoneNameAndIdCardOfAMerchant() {
        assertEquals("138****5678", StringUtils.maskPhone("13812345678"))
        assertEquals("张*三", StringUtils.maskName("张小三"))
        assertEquals("*三", StringUtils.maskName("张三"))
        assertEquals("110***********1234", StringUtils.maskIdCard("110101199001011234"))
    }

    @Test
    fun leavesAPhoneOfAnotherLengthAsItIs() {
        assertEquals("1381234", StringUtils.maskPhone("1381234"))
        assertEquals("", StringUtils.maskName(null))
    }

    @Test
    fun encodesTheReservedCharactersOfAnAsciiString() {
        assertEquals("a+b%26c%3Dd%2Fe", StringUtils.urlEncode("a b&c=d/e"))
        assertEquals("+", StringUtils.urlEncode(" "))
    }
}
