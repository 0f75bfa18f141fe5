package app.layout;

/**
 * The view a placement rule checks: its edges and size, its index and the row's item count, and
 * the limits of the area it has to fit in.
 */
public interface RuleContext {

    int getTopEdge();

    int getLeftEdge();

    int getWidth();

    int getHeight();

    int getX();

    int getY();

    int getTopLimit();

    int getBottomLimit();

    int getLeftLimit();

    int getRightLimit();

    int getIndex();

    int getCount();
}
