/*
 * Single no-argument callback for a go-to-popular click.
 */
package com.elrazo.partner.view.home.listener

interface OnClickGoTOPopularListener
{
    fun onGoToPopularClick()
}
