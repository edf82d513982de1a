package org.velvania.common.token;

import com.alibaba.fastjson.JSONObject;

import io.jsonwebtoken.Claims;
import io.jsonwebtoken.JwtBuilder;
import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;

import javax.crypto.spec.SecretKeySpec;
import javax.xml.bind.DatatypeConverter;

/**
 * JWT规范是为了保证可以通过headers、参数的方式安全的传播
 * 一个JwtBuilder对象，实现了用于为JWT构造字符串的流畅的融洽的构建器，
 * 可以通过调用各种set或with方法设置JWT内容，然后再调用compact()压缩JWT为一个紧凑的URL安全字符串。
 * 获取JwtBuilder实例，可以通过Jwts.builder()方法
 *
 */
public class JWTTool {

	// sign the JWT Id_SECRET with a secret key and using the HS256 signature algorithm.
	// When signing with the HMAC-SHA algorithms, the Base64-encoded UTF-8 representation of your secret key
	// must be provided to ensure your key has enough bytes to adequately support the algorithm.
	public String createJWT(String payload, String apiSecKey) {
		// sign the JWT Id_SECRET with a secret key and using the HS256 signature algorithm.
		SignatureAlgorithm signatureAlgorithm = SignatureAlgorithm.HS256;
		// The JWT sec key for signing the JWT Security Id_SECRET.
		// encoded with BASE64
		byte[] apiSecretKeyBytes = DatatypeConverter.parseBase64Binary(apiSecKey);
		// The decoded bytes are the HMAC-SHA256 key, so parseJWT and checkSign must be given the
		// same Base64 secret or verification fails.
		SecretKeySpec signingKey = new SecretKeySpec(apiSecretKeyBytes, signatureAlgorithm.getJcaName());
		JwtBuilder builder = Jwts.builder();
		// The signature covers the header, so changing these params changes every signature,
		// including the one checkSign recomputes.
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
	 * 验证JWT Security Id_SECRET是否由服务端发布
	 * 
	 * @param apiSecretKey
	 *            签名密钥
	 */
	public Claims parseJWT(String jwt, String apiSecretKey) {
		// The JWT sec key for signing the JWT Security Id_SECRET.
		byte[] apiSecretKeyBytes = DatatypeConverter.parseBase64Binary(apiSecretKey);
		// Stays null when the token does not split into exactly three parts, so callers must
		// handle null; a bad signature throws from parseClaimsJws instead.
		Claims claims = null;
		// Split the JWT into parts.
		String[] splitToken = jwt.split("\\.");
		// Only a token with header, payload and signature is parsed.
		if (splitToken.length == 3) {
			claims = Jwts.parser() //
					.setSigningKey(apiSecretKeyBytes) //
					.parseClaimsJws(jwt) //
					.getBody();
		}
		return claims;
	}

	/**
	 * 检查签名是否一致
	 * @param jsonJWS
	 * @param sign
	 * @param sec
	 * @return
	 */
	public boolean checkSign(Claims jsonJWS, String sign, String sec) {
		// The signature is recomputed over the claims re-serialized by fastjson, so it matches
		// only if that JSON is byte-identical to the signed payload, including key order and
		// spacing.
		String s = this.createJWT(JSONObject.toJSONString(jsonJWS), sec);
		// Split the JWT into parts.
		String[] splitToken = s.split("\\.");
		// Compare the signature part.
		return splitToken[2].equals(sign) ? true : false;
	}

	/******** 单例模式 begin ********/

	/**
	 * 使用一个枚举生成单例模式
	 * 
	 */
	private  enum Singleton2 {
		/**
		 * The enum instance is built once on first use by class initialization, so getInstance
		 * always returns the same JWTTool.
		 */
		INSTANCE;

		private JWTTool singleton;

		Singleton2() {
			singleton = new JWTTool();
		}

		public final JWTTool getSingleton() {
			return singleton;
		}
	}

	/**
	 * 私有构造，只能通过getInstance获取实例
	 */
	private JWTTool() {
	}

	public static JWTTool getInstance() {
		return Singleton2.INSTANCE.getSingleton();
	}
	/******** 单例模式 over ********/

}
