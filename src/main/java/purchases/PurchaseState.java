package purchases;

/** The games the signed-in user owns, as last reported by the purchase flags. */
public class PurchaseState {
    private static final PurchaseState INSTANCE = new PurchaseState();

    private boolean[] owned = new boolean[0];

    public static PurchaseState getInstance() {
        return INSTANCE;
    }

    public synchronized void setOwned(boolean[] owned) {
        this.owned = owned != null ? owned.clone() : new boolean[0];
    }
}
