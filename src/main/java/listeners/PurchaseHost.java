package listeners;

/** What the host knows about unlocked games and installable designs. */
public interface PurchaseHost {
    boolean isGameUnlocked(int game);

    boolean canInstallDesign(int game, long designId, int quantity, boolean limitOnly);
}
