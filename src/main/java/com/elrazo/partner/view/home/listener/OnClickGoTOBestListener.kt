/*
 * Single callback for a go-to-best click, with an optional tag name.
 */
package com.elrazo.partner.view.home.listener

interface OnClickGoTOBestListener
{
    fun onGoToBestClick(tagName: String?)
}
