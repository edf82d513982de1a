/*
 * Holds one flag, updateList, which stays false unless the sender sets it.
 */
package com.elrazo.partner.model.event

class AddressListEvent:BaseEvent(){
    var updateList = false
}
