package app.input;

public interface Refreshable {
    void refresh();
}
