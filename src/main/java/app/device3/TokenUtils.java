package app.device3;

import javax.crypto.SecretKey;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

public class TokenUtils {
	/**
	 * Creates a signed JWT token.
	 *
	 * @param username value of the "token" claim
	 * @param epoch    value of the "timestamp" claim
	 * @param signer   shared secret used to generate the signature
	 * @return JWT token
	 */
	public static String createSignedToken(String username, String epoch, String signer) {
		// The key is the platform-default encoding of signer's bytes. HS256 keys shorter than 256
		// bits are rejected.
		SecretKey key = Keys.hmacShaKeyFor(signer.getBytes());
		String token = Jwts.builder()
						  .claim("token", username)
						  .claim("timestamp", epoch)
						  .signWith(SignatureAlgorithm.HS256, key)
						  .compact();
		return token;
	}
}
