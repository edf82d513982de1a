/*
 * Carries one industry record as six text fields, each starting empty and none nullable.
 */
package com.elrazo.partner.model.event

/**
 * 行业数据
 */
class IndustryEvent : BaseEvent() {
    var icode: String = ""
    var mccType: String = ""
    var name: String = ""
    var id: String = ""
    var delFlag: String = ""
    var customCode : String = ""
}
