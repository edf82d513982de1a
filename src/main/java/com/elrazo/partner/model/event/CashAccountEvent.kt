/*
 * Holds a single isRefresh flag that defaults to false.
 */
package com.elrazo.partner.model.event

/**
 * 提现账户
 */
class CashAccountEvent:BaseEvent() {
    var isRefresh : Boolean = false
}
