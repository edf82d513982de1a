/*
 * Adds no members to BaseResponse; it only gives this call its own response type.
 */
package com.elrazo.partner.data.response;

public class ExpressInfoRemoveResponse extends BaseResponse {
}
