package app.specs;

/** A widget spec that draws its light icon from a vector drawable. */
public interface VectorIconSpec {
    /** The vector drawable resource of the icon. */
    int getVectorDrawable();
}
