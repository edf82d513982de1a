package org.velvania.crypto;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import org.velvania.crypto.codec.Base64;

public class SignTool {

	private SignTool() {
		super();
	}


	public String rsa256Sign(String content, String privateKey, String charset) throws Exception {

		try {
			ByteArrayInputStream priKeyIs = new ByteArrayInputStream(privateKey.getBytes());
			PrivateKey priKey;

			if (SignTool.isBlank("RSA")) {
				priKey = null;
			} else {
				KeyFactory keyFactory = KeyFactory.getInstance("RSA");
				InputStreamReader inputReader = new InputStreamReader(priKeyIs);
				StringWriter sw = new StringWriter();
				SignTool.copy(inputReader, sw, -1);
				byte[] encodedKey = sw.toString().getBytes();
				encodedKey = Base64.decodeBase64(encodedKey);
				priKey = keyFactory.generatePrivate(new PKCS8EncodedKeySpec(encodedKey));
			}

			Signature signature = Signature.getInstance("SHA256WithRSA");

			signature.initSign(priKey);

			if (SignTool.isBlank(charset)) {
				signature.update(content.getBytes());
			} else {
				signature.update(content.getBytes(charset));
			}

			byte[] signed = signature.sign();
			
			System.out.println("|> signed = " + ByteUtil.byte2hex(signed));

			return new String(Base64.encodeBase64(signed));
		} catch (Exception e) {
			throw new Exception("RSA" + "content = " + content + "; charset = " + charset, e);
		}

	}

	public boolean rsa256Verify(String content, String sign, String publicKey, String charset) throws Exception {

		try {
			ByteArrayInputStream pubKeyIs = new ByteArrayInputStream(publicKey.getBytes());

			KeyFactory keyFactory = KeyFactory.getInstance("RSA");
			StringWriter sw = new StringWriter();
			SignTool.copy(new InputStreamReader(pubKeyIs), sw, -1);
			byte[] encodedKey = sw.toString().getBytes();
			encodedKey = Base64.decodeBase64(encodedKey);

			PublicKey pubKey = keyFactory.generatePublic(new X509EncodedKeySpec(encodedKey));

			Signature signature = Signature.getInstance("SHA256WithRSA");
			signature.initVerify(pubKey);
			if (SignTool.isBlank(charset)) {
				signature.update(content.getBytes());
			} else {
				signature.update(content.getBytes(charset));
			}

			return signature.verify(Base64.decodeBase64(sign.getBytes()));
		} catch (Exception e) {
			throw new Exception("RSA" + "content = " + content + "," + "sign=" + sign + "," + "charset = "
					+ charset, e);
		}
	}

	private enum Singleton {
		// enum枚举型只有一个成员的时候,就可以作为一种单例的实现方式
		INSTANCE;

		private SignTool singleton;

		Singleton() {
			this.singleton = new SignTool();
		}

		public SignTool getSingleton() {
			return singleton;
		}
	}

	public static SignTool getInstance() {
		return Singleton.INSTANCE.getSingleton();
	}

	/*
	 * Checks if a String is whitespace, empty ("") or null.
	 * 
	 * <pre> isBlank(null) = true isBlank("") = true isBlank(" ") = true
	 * isBlank("bob") = false isBlank("  bob  ") = false </pre>
	 * 
	 * @param str the String to check, may be null
	 * 
	 * @return <code>true</code> if the String is null, empty or whitespace
	 */
	private static boolean isBlank(String str) {

		boolean result = false;
		int strLen;

		if (str == null || (strLen = str.length()) == 0) {
			return true;
		}

		for (int i = 0; i < strLen; i++) {
			if ((Character.isWhitespace(str.charAt(i)) == false)) {
				return result;
			}
		}

		result = true;

		return result;
	}

	/*
	 * Copy chars from a <code>Reader</code> to a <code>Writer</code>.
	 * 
	 * This method buffers the input internally, so there is no need to use a
	 * <code>BufferedReader</code>.
	 * 
	 * @param input the <code>Reader</code> to read from
	 * 
	 * @param output the <code>Writer</code> to write to
	 * 
	 * @param bufferSize the number of chars for temporary buffer (default 4KB
	 * if -1)
	 * 
	 * @throws IOException if an I/O error occurs
	 * 
	 */
	private static void copy(Reader input, Writer output, int bufferSize) throws IOException {

		if (bufferSize == -1) {
			bufferSize = (1024 * 4);
		}
		char[] buffer = new char[bufferSize];
		int n = 0;
		while ((n = input.read(buffer)) >= 0) {
			output.write(buffer, 0, n);
		}
	}

}
