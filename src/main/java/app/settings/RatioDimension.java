/*
 * An immutable pair of ratio terms plus a float dimension, set once in the constructor and only
 * read afterwards.
 */
package app.settings;

public class RatioDimension {
    private int ratio1;
    private int ratio2;
    private float dimensionPx;

    public RatioDimension(int r1, int r2, float dim){
        ratio1 = r1;
        ratio2 = r2;
        dimensionPx = dim;
    }

    public float getDimensionPx() {return dimensionPx;}
    public int getRatio1() {return ratio1;}
    public int getRatio2() {return ratio2;}
}
