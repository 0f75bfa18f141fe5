package color;

/** A widget spec whose colour can be picked for some games only. */
public interface ColorSelectable {
    boolean isSelectable(int game);
}
