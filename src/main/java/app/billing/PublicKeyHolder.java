/*
 * Holds a PublicKey behind a private constructor, so a holder is made only through create and its
 * key is never replaced.
 */
package app.billing;

import java.security.PublicKey;

public class PublicKeyHolder {

  private final PublicKey publicKey;

  private PublicKeyHolder(PublicKey key){
    this.publicKey = key;
  }

  public static PublicKeyHolder create(PublicKey publicKey) {
    return new PublicKeyHolder(publicKey);
  }

  public PublicKey getKey() {
    return publicKey;
  }
}
