package app.input;

public interface UnitChangeListener {
    void onUnitChanged();
}
