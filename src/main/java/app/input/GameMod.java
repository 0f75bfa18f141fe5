/*
 * Describes a mod by its game id and name, with a validity check.
 */
package app.input;

public interface GameMod {
    int getGameId();
    String getModName();
    boolean isValid();
}
