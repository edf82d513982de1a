/*
 * Carries toOfficeCode and sonOfficeName, both typed as String by their empty defaults.
 */
package com.elrazo.partner.model.event

class MachineryEvent:BaseEvent(){
    var toOfficeCode = ""
    var sonOfficeName = ""
}
