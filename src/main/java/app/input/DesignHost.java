/*
 * Answers whether the game with the given int id is licensed.
 */
package app.input;

public interface DesignHost {
    boolean isGameLicensed(int id);
}
