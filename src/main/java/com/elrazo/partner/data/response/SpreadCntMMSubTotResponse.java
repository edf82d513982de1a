/*
 * Adds no fields of its own, so it exposes only what BaseResponse carries.
 */
package com.elrazo.partner.data.response;

public class SpreadCntMMSubTotResponse extends BaseResponse {
}
