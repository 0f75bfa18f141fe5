/*
 * Checks a signed billing payload against an encoded public key and returns an int: 0 when the
 * data, key or signature is empty, 2 when the signature verifies, and 1 otherwise. verifyPurchase
 * parses the key, then verifyReflective runs the check through a method looked up by reflection
 * and falls back to verifyPkcs1 when that reflection fails.
 */
package app.billing;

import app.util.XorDecoder;

import android.text.TextUtils;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.Signature;
import java.security.SignatureException;
import java.security.SignatureSpi;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;

public abstract class SignatureVerifier {

  public static PublicKeyHolder parsePublicKey(String base64Key) {
    try {
      byte[] decodedKey = BinaryCodec.decode(base64Key);
      // The algorithm name comes from XorDecoder. An unsupported algorithm is wrapped in
      // RuntimeException, while bad key bytes become IllegalArgumentException.
      KeyFactory keyFactory = KeyFactory.getInstance(XorDecoder.decodeXor("", ""));

      return PublicKeyHolder.create(keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey)));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(e);
    } catch (InvalidKeySpecException e) {
      throw new IllegalArgumentException(e);
    } catch (CodecException e) {
      throw new IllegalArgumentException(e);
    }
  }

  public static int verifyPkcs1(PublicKeyHolder key, String data, String base64Signature) {
    try {
      Signature sig = Signature.getInstance(XorDecoder.decodeXor("", ""));
      sig.initVerify(key.getKey());
      // getBytes uses the platform default charset, so signer and verifier must agree on it for
      // non-ASCII data.
      sig.update(data.getBytes());

      return sig.verify(BinaryCodec.decode(base64Signature)) ? 2 : 1;
    } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException |
             CodecException ignored) {
    }
    // Any crypto or decoding failure counts as not verified (1) instead of reaching the caller as
    // an exception.
    return 1;
  }

  public static int verifyReflective(PublicKeyHolder key, String data, String base64Signature) {
    try {
      Signature sig = Signature.getInstance(XorDecoder.decodeXor("", ""));
      sig.initVerify(key.getKey());
      sig.update(data.getBytes());

      // Verifies through a SignatureSpi method looked up by reflection; falls back to the plain check
      Method method = SignatureSpi.class.getDeclaredMethod(XorDecoder.decodeXor("", ""), byte[].class);
      // getDeclaredMethod can return a non-public method, and such a method must be made
      // accessible before invoke.
      method.setAccessible(true);

      Boolean result = (Boolean) method.invoke(sig, BinaryCodec.decode(base64Signature));
      return result ? 2 : 1;
    } catch (IllegalAccessException e) {
      // A reflection failure does not decide the result; the plain verification does.
      return verifyPkcs1(key, data, base64Signature);
    } catch (InvocationTargetException e) {
      return verifyPkcs1(key, data, base64Signature);
    } catch (NoSuchMethodException e) {
      return verifyPkcs1(key, data, base64Signature);
    } catch (NoSuchAlgorithmException | SignatureException | InvalidKeyException |
             CodecException ignored) {
    }
    return 1;
  }

  public static int verifyPurchase(String base64PublicKey, String signedData, String signature) {
    if (TextUtils.isEmpty(signedData) || TextUtils.isEmpty(base64PublicKey) ||
        TextUtils.isEmpty(signature)) {
      return 0;
    }
    // This is not caught, so a malformed key throws IllegalArgumentException out of
    // verifyPurchase.
    PublicKeyHolder key = parsePublicKey(base64PublicKey);

    return verifyReflective(key, signedData, signature);
  }
}
