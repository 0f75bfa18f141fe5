package color;

/** Marks a widget spec whose colours follow its toggle state. */
public interface Colorable2 {
}
