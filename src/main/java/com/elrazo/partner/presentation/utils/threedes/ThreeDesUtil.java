/*
 * Encrypts and decrypts text with Triple DES (ECB, PKCS5 padding) and carries the ciphertext as
 * Base64 text; main encrypts a sample string with the built-in key and prints it.
 */
package com.elrazo.partner.presentation.utils.threedes;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

public class ThreeDesUtil {

    private static final String ENCRYPTION_MANNER = "DESede/ECB/PKCS5Padding";
    private static final String key = "YOUR_24_BYTE_3DES_KEY___";


    /**
     * bkey is used as given, so Cipher.init throws if its length does not fit DESede;
     * Base64.DEFAULT wraps output lines and ends the text with a newline.
     */
    public static String encrypt3DES(byte[] data, byte[] bkey) throws Exception {
        SecretKey deskey = new SecretKeySpec(bkey, ENCRYPTION_MANNER);
        Cipher c1 = Cipher.getInstance(ENCRYPTION_MANNER);
        c1.init(Cipher.ENCRYPT_MODE, deskey);
        byte[] src = c1.doFinal(data);
        return new String(Base64.encode(src, Base64.DEFAULT), "UTF-8");
    }

    /**
     * Reverses encrypt3DES: Base64-decodes src, which may contain those line breaks, then decrypts
     * with the same key and reads the bytes as UTF-8.
     */
    public static String decrypt3DES(String src, byte[] bkey) throws Exception {
        SecretKey deskey = new SecretKeySpec(bkey, ENCRYPTION_MANNER);
        Cipher c1 = Cipher.getInstance(ENCRYPTION_MANNER);
        c1.init(Cipher.DECRYPT_MODE, deskey);
        byte[] bytesrc = Base64.decode((src).getBytes("UTF-8"), Base64.DEFAULT);
        byte[] retByte = c1.doFinal(bytesrc);
        return new String(retByte, "utf-8");
    }


    /**
     * 测试
     *
     * @param args
     */
    public static void main(String[] args) {
        byte[] data = "demo1234".getBytes();
        byte[] bkey = key.getBytes();
        try {
            String str = encrypt3DES(data, bkey);
            System.out.println(str);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
