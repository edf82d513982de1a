/*
 * Pairs a non-null oemUid with a nullable source, and both start as empty strings.
 */
package com.elrazo.partner.model.event

/**
 * 栏目Event
 */
class ColumnsOemEvent : BaseEvent() {
    var oemUid:String = ""
    var source: String? = ""
}
