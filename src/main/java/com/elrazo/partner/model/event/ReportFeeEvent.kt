/*
 * Carries rate details as four text fields, all empty by default.
 */
package com.elrazo.partner.model.event

class ReportFeeEvent:BaseEvent(){
    var rateCode = ""
    var remarks = ""
    var lendRemarks = ""
    var rateDesc = ""
}
