/*
 * Inner result of verification-code calls; both fields are nullable and immutable.
 */
package com.elrazo.partner.model.data.base

import java.io.Serializable

data class VerifyCodeInfo(
        val code: String?,
        val msg: String?
) : Serializable
