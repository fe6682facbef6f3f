/*
 * The constructor cuts out the result section once, and checkSign then verifies it against a
 * public key.
 */
package unnamed;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * The payment service's answer, "resultStatus={..};memo={..};result={..}", whose result may be
 * signed: its content up to "&sign_type=" signed with RSA, the signature in sign="..".
 */
public final class PayResult {
	private final String result;

	public PayResult(String alipayResult) {
		int start = alipayResult.indexOf("result={");
		// Skips the 8 characters of result={ and ends before the last }, so
		// resultStatus={1};result={abc} gives abc; Math.max keeps the end from falling before the
		// start, and with no result={ the text is empty.
		result = start < 0 ? "" : alipayResult.substring(start + 8, Math.max(start + 8, alipayResult.lastIndexOf('}')));
	}

	/**
	 * 0 when the result is not signed with RSA, 1 when its signature does not verify with the key
	 * (Base64 X.509), 2 when it does.
	 */
	public int checkSign(String publicKey) {
		int type = result.indexOf("&sign_type=\"RSA\"");
		int sign = result.indexOf("&sign=\"");
		if (type < 0 || sign < 0) {
			return 0;
		}
		try {
			PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT)));
			Signature verifier = Signature.getInstance("SHA1WithRSA");
			verifier.initVerify(key);
			// The signed content is everything before &sign_type=, so the sign fields themselves
			// are left out.
			verifier.update(result.substring(0, type).getBytes("UTF-8"));
			// Skips the 7 characters of &sign=" and reads up to the next quote; without a closing
			// quote, substring throws and the answer is 1.
			String signature = result.substring(sign + 7, result.indexOf('"', sign + 7));
			return verifier.verify(Base64.decode(signature, Base64.DEFAULT)) ? 2 : 1;
		} catch (Exception e) {
			return 1;
		}
	}
}
