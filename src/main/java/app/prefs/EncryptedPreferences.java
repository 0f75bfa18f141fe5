/*
 * Keeps settings in a SharedPreferences file as Base64 text of each value's AES-encrypted UTF-8
 * string form. getInstance derives the key once, and every getter goes through read, which returns
 * null on any failure so the getter falls back to its default. Writes go through Editor, which
 * turns each value into text and encrypts it before putting it; nothing is stored until apply.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * A private preferences file whose values are stored AES-encrypted, under a key derived from the
 * app's package and the file name. A value that cannot be read back gives the caller's default.
 */
public final class EncryptedPreferences {

    private final SharedPreferences store;
    private final SecretKeySpec key;

    private EncryptedPreferences(SharedPreferences store, SecretKeySpec key) {
        this.store = store;
        this.key = key;
    }

    public static EncryptedPreferences getInstance(Context context, String name, int mode) {
        try {
            // The key depends only on the package name and the file name, so every call for the
            // same file gets the same key; keeping the first 16 digest bytes gives a 128-bit AES
            // key.
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((context.getPackageName() + ':' + name).getBytes(StandardCharsets.UTF_8));
            return new EncryptedPreferences(context.getSharedPreferences(name, mode),
                    new SecretKeySpec(Arrays.copyOf(digest, 16), "AES"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public boolean getBoolean(String name, boolean defValue) {
        String value = read(name);
        // parseBoolean never throws: any text other than "true", ignoring case, gives false.
        return value == null ? defValue : Boolean.parseBoolean(value);
    }

    public int getInt(String name, int defValue) {
        try {
            String value = read(name);
            // Decrypted text that is not an int, such as "3000000000" written by putLong, reaches
            // the catch and gives the default.
            return value == null ? defValue : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public long getLong(String name, long defValue) {
        try {
            String value = read(name);
            return value == null ? defValue : Long.parseLong(value);
        } catch (NumberFormatException e) {
            return defValue;
        }
    }

    public String getString(String name, String defValue) {
        String value = read(name);
        return value == null ? defValue : value;
    }

    public Editor edit() {
        return new Editor(store.edit());
    }

    private String read(String name) {
        String stored = store.getString(name, null);
        // A missing key gives null, so each getter returns its default.
        if (stored == null) return null;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            return new String(cipher.doFinal(Base64.decode(stored, Base64.NO_WRAP)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Bad Base64, a different key or broken padding all read as an absent value instead of
            // throwing.
            return null;
        }
    }

    private String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // NO_WRAP keeps the stored text on one line and matches the flag read decodes with.
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public final class Editor {
        private final SharedPreferences.Editor editor;

        private Editor(SharedPreferences.Editor editor) {
            this.editor = editor;
        }

        public Editor putBoolean(String name, boolean value) {
            // Values carry no type tag, so getInt on a key written here parses "true" or "false"
            // and returns its default.
            return putString(name, String.valueOf(value));
        }

        public Editor putInt(String name, int value) {
            return putString(name, String.valueOf(value));
        }

        public Editor putLong(String name, long value) {
            return putString(name, String.valueOf(value));
        }

        /** A null value removes the setting. */
        public Editor putString(String name, String value) {
            if (value == null) editor.remove(name);
            else editor.putString(name, encrypt(value));
            return this;
        }

        public void apply() {
            // Writes in the background; without this call the puts are lost.
            editor.apply();
        }
    }
}
