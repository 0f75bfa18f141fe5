package app.input;

import java.util.List;

public interface PurchaseStateListener {
    void onStart();

    void onStop();

    void onReset();

    void onRefresh();

    void onPurchasesLoaded(boolean[] purchased, List purchases);

    void onPurchasesChanged(boolean[] purchased, boolean changed, List purchases);
}
