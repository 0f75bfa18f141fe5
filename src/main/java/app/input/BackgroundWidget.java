package app.input;

/** Marks a widget that draws a design background. */
public interface BackgroundWidget {
}
