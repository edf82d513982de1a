/*
 * Carries an address id and its text, both non-null and empty by default.
 */
package com.elrazo.partner.model.event

/**
 *收货信息
 */
class  ModifyAddressEvent: BaseEvent() {
    var addID: String = ""
    var address: String = ""
}
