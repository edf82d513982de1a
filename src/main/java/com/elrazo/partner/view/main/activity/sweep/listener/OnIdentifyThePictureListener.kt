/*
 * Declares one callback that hands its implementer a path string.
 */
package com.elrazo.partner.view.main.activity.sweep.listener

interface OnIdentifyThePictureListener {
  fun onPathReceived(path:String)
}
