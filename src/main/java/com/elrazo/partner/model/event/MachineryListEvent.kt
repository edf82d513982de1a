/*
 * Holds one flag, updateList, which is false unless the sender sets it.
 */
package com.elrazo.partner.model.event

class MachineryListEvent:BaseEvent(){
        var updateList = false
}
