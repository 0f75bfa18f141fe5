/*
 * Wraps streams so that bytes passing through them are encrypted or decrypted with the key and
 * cipher transformation given at construction. Each wrap call first checks that both are set. It
 * then builds a new Cipher, initializes it in the matching mode and hands it to a
 * CipherInputStream or CipherOutputStream, so the returned streams never share a Cipher.
 */
package app.util;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.NoSuchPaddingException;

public class CipherHelper {

    private Key mKey;
    private String mTransformation;

    public CipherHelper(Key key, String transformation) {
        mKey = key;
        mTransformation = transformation;
    }

    /**
     * Throws NullPointerException for a null transformation, a null key or an empty transformation
     * string, checked in that order. It never returns false, so callers ignore its result.
     */
    private boolean checkConfigured() {
        if (mTransformation == null) {
            throw new NullPointerException("Kein Verfahren angegeben!");
        }
        if (mKey == null) {
            throw new NullPointerException("Keinen Key angegeben!");
        }
        if (mTransformation.isEmpty()) {
            throw new NullPointerException("Kein Verfahren angegeben!");
        }
        return true;
    }

    public InputStream decryptStream(InputStream inputStream)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        checkConfigured();

        // A fresh Cipher per call, since an initialized Cipher holds the state of one stream.
        // getInstance throws NoSuchAlgorithmException or NoSuchPaddingException when the
        // transformation string is not supported.
        Cipher cipher = Cipher.getInstance(mTransformation);
        cipher.init(Cipher.DECRYPT_MODE, mKey);
        // Decryption happens lazily as the returned stream is read, and closing it also closes the
        // wrapped stream.
        return new CipherInputStream(inputStream, cipher);
    }

    public OutputStream encryptStream(OutputStream outputStream)
            throws InvalidKeyException, NoSuchAlgorithmException, NoSuchPaddingException {

        checkConfigured();

        Cipher cipher = Cipher.getInstance(mTransformation);
        cipher.init(Cipher.ENCRYPT_MODE, mKey);
        // The final block, including any padding, is written only when the returned stream is
        // closed, so it must be closed or the last bytes are lost.
        return new CipherOutputStream(outputStream, cipher);
    }
}
