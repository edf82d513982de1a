package org.velvania.common.token;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwsHeader;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.impl.Base64Codec;
import io.jsonwebtoken.impl.crypto.MacProvider;

import java.util.HashMap;
import java.util.Map;

import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

import org.velvania.common.util.DateUtil;

/**
 * JWT规范是为了保证可以通过headers、参数的方式安全的传播
 *
 */
public class JWTUtil {

	/**
	 * Signs with the fixed Base64 key written here; main verifies with the same string in ags, so
	 * the two must change together.
	 */
	private static String sign(String payload) {
		System.out.println("|> 载荷的值" + payload);

		SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;

		byte[] apiSecretKeyBytes = DatatypeConverter.parseBase64Binary("MTExMTEx");
		SecretKeySpec signingKey = new SecretKeySpec(apiSecretKeyBytes, signatureAlgorithm.getJcaName());
		JwtBuilder builder = Jwts.builder();
		builder.setHeaderParam("type", "JWT");
		builder.setHeaderParam("alg", "HS256");
		// this is where we set our claims
		builder.setPayload(payload);
		// We sign the header and claims using the HS256 algorithm with the secret key
		builder.signWith(signatureAlgorithm, signingKey);
		// Build the actual token string.
		return builder.compact();
	}

	/**
	 * Demo: signs a throwaway token with a random HS512 key, then signs a sample payload and
	 * checks it the way a receiver would.
	 */
	public static void main(String[] args) {
		SecretKey key = MacProvider.generateKey();
		String s = Jwts.builder().setSubject("Joe").signWith(SignatureAlgorithm.HS512, key).compact();
		System.out.println(s);
		System.out.println("------- test end.");
		System.out.println();

		String ags = "MTExMTEx";

		Map<String, Object> data = new HashMap<String, Object>();
		data.put("iss", "issuer.example");// iss
		// ts is the local time at signing, e.g. "20120111235900".
		data.put("ts", DateUtil.getDateUtil().current("yyyyMMddHHmmss"));// ts
		data.put("name", "张三");// name
		data.put("admin", false);// admin
		data.put("ver", "1.0.0");// Version
		data.put("clt", "android5.0.2");// Client
		data.put("sernbr", "A1000035DEB4DD00000000000000000000000000");// sernbr
		data.put("usrip", "10.10.10.189");// usrip
		String payload = JSON.toJSONString(data);

		String token = sign(payload);
		System.out.println("|> token=" + token);

		/*********** 验签过程，需要实体接收端分别实现 ************/
		// The JWT sec key for signing the JWT Security Id_SECRET.
		byte[] apiSecretKeyBytes = DatatypeConverter.parseBase64Binary(ags);

		String jwt = token;
		Claims jwsClaims = null;
		// Split the JWT into parts.
		String[] splitToken = jwt.split("\\.");
		// Only a token with header, payload and signature is checked.
		if (splitToken.length == 3) {
			String base64UrlEncodedHeader = splitToken[0];
			System.out.println("[parseJWT] head=" + Base64Codec.BASE64URL.decodeToString(base64UrlEncodedHeader));
			String encodedPayload = splitToken[1];
			System.out.println("[parseJWT] payload=" + Base64Codec.BASE64URL.decodeToString(encodedPayload));
			String encodedSignature = splitToken[2];
			System.out.println("[parseJWT] sign=" + encodedSignature);
			{
				// parseClaimsJws throws when the signature does not match the key, so reaching the
				// print means the token verified.
				JwsHeader h = Jwts.parser().setSigningKey(apiSecretKeyBytes).parseClaimsJws(jwt).getHeader();
				System.out.println("头部 getHeader(): " + h.toString());
			}
			{
				// Re-signing the parsed claims matches only if fastjson writes the same JSON, in
				// the same key order, as the original payload.
				jwsClaims = Jwts.parser().setSigningKey(apiSecretKeyBytes).parseClaimsJws(jwt).getBody();
				String s1 = sign(JSONObject.toJSONString(jwsClaims));
				// Split the JWT into parts.
				String[] sp = s1.split("\\.");
				// Compare the signature part.
				if (sp[2].equals(encodedSignature)) {
					System.out.println("--->> 匹配一致，数据未被篡改");
				} else {
					System.out.println("--->> 不匹配");
				}
			}
		}
		// jwsClaims is set only inside the three-part branch above.
		System.out.println("ts=" + jwsClaims.get("ts"));// ts

	}
}
