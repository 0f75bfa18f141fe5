package listeners;

/** Imports a design given as a code (QR, ID or link) into a game. */
public interface ImportListener {
    void onImportDesign(int game, String code);
}
