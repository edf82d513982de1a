/*
 * Supplies the server's RSA public key as a fixed Base64 string.
 */
package com.elrazo.partner.utils

import android.content.Context

/**
 * 服务端公钥
 */
object LockUtils {

    /**
     * 服务端 RSA 公钥（X.509，Base64）。请求的随机 AES 密钥用它加密后作为 enck 上送，
     * 只有持有私钥的服务端能解开。
     */
    private const val SERVER_PUB = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEArsu3GoHwZl34hvjCEJcTOb+C+rMeR7Th5jTRrF7Td3RhJ+Gssz5EwYJDGPY5V3RNYsj4o/sfi7f/7tuFwE1j1iZCZhpw+LHe0PRdKGvCxfRYJFucx5MoHul4dSFUb3Ls06eb9dvrznn7CphbJVRi09YXT9brQXGKYtQLG5jb05Hi+Q+XGo1NAc5rwEPwe915FqXhRDTUkb1W8zeZCm0Y78IkFzgHQNIs7URuixO7KB6zo9utRoCLJ2xOYXl2H5HUsUn6eYEauj+4SbGS8C4txIhbSOw7oHgvkVseHrV03jRuI4orV6vqQdyvYG1KQpaS73WfVqEWSkH/fh5s70WuXQIDAQAB"

    /**
     * The context argument isn't used, so null is accepted and the same constant comes back on
     * every call.
     */
    fun getServerPub(context: Context?): String = SERVER_PUB
}
