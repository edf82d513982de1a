/*
 * Declares an empty type with no fields and no BaseResponse parent, so it carries no data.
 */
package com.elrazo.partner.data.response;

public class ShoppingCartResponse {
}
