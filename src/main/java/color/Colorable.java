package color;

/** A widget spec with a colour resource for each mode (the game or display mode). */
public interface Colorable {
    int getColorRes(int mode);
}
