/*
 * Estimates a bounding rectangle for one SVG path-data string by walking its commands with a
 * PathDataReader and tracking the current point. The start point of each drawing command and the
 * end point of every command are passed to expandBounds. Control points, radii and arc flags are
 * read only to move past them. The rectangle starts at the origin, so it always contains (0,0).
 * The walk returns the bounds so far at the end of input, on an unknown command, on negative arc
 * radii, or when a command's last number reads as NaN.
 */
package svg;

import android.graphics.RectF;

public abstract class SvgPathBounds {
    public static RectF computeBounds(String path) {
        // Starting at (0,0,0,0) keeps the origin inside the result: "M10 10 L20 5" gives left 0,
        // top 0, right 20, bottom 10.
        RectF bounds = new RectF(0, 0, 0, 0);
        PathDataReader pathDataReader = new PathDataReader(path);
        // Empty input, or input not starting with M or m, yields the all-zero rectangle.
        if (pathDataReader.isEnd())
            return bounds;
        float currentX = 0; float currentY = 0; // current coordinates
        // lastInstruction is the command in effect, and it carries over to number groups that
        // follow without a new letter.
        char lastInstruction = pathDataReader.nextChar(); // get instruction
        if (lastInstruction != 'M' && lastInstruction != 'm') // path has to start with move instruction
            return bounds;
        float startX = 0;
        float startY = 0;
        while (true) {
            char currentInstruction = lastInstruction;
            pathDataReader.skipWhitespace();
            float nextX;
            float nextY;
            float c1X;
            float c1Y;
            // A drawing command first adds its start point; a moveto adds none because it draws
            // nothing.
            if (currentInstruction != 'M' && currentInstruction != 'm')
                expandBounds(bounds, currentX, currentY); // expand only outside moveto instruction set
            switch (currentInstruction) {
                case 'A':
                case 'a':
                    // Arc arguments are read in order as two radii, rotation, two flags and the
                    // end point; only the end point moves the current position.
                    float rX = pathDataReader.nextFloat();
                    nextX = pathDataReader.nextFloatAfter(rX);
                    float xRotation = pathDataReader.nextFloatAfter(nextX);
                    float largeArc = pathDataReader.nextFlagAfter(xRotation);
                    float sweep = pathDataReader.nextFlagAfter(largeArc);
                    float endX = pathDataReader.nextFloatAfterFlag(sweep);
                    float endY = pathDataReader.nextFloatAfter(endX);
                    // Negative radii end the walk.
                    if (Float.isNaN(endY) || rX < 0 || nextX < 0)
                        return bounds;
                    if (currentInstruction == 'a') {
                        endX += currentX;
                        endY += currentY;
                    }
                    currentX = endX;
                    currentY = endY;
                    break;
                case 'C':
                case 'c':
                    c1X = pathDataReader.nextFloat();
                    c1Y = pathDataReader.nextFloatAfter(c1X);
                    float c2X = pathDataReader.nextFloatAfter(c1Y);
                    float c2Y = pathDataReader.nextFloatAfter(c2X);
                    endX = pathDataReader.nextFloatAfter(c2Y);
                    endY = pathDataReader.nextFloatAfter(endX);
                    // Only the last coordinate is tested for NaN before the command is applied.
                    if (Float.isNaN(endY))
                        return bounds;
                    if (currentInstruction == 'c') {
                        endX += currentX;
                        endY += currentY;
                    }
                    currentX = endX;
                    currentY = endY;
                    break;
                case 'H':
                case 'h':
                    endX = pathDataReader.nextFloat();
                    if (Float.isNaN(endX))
                        return bounds;
                    if (currentInstruction == 'h')
                        endX += currentX;
                    currentX = endX;
                    break;
                case 'L':
                case 'l':
                    endX = pathDataReader.nextFloat();
                    endY = pathDataReader.nextFloatAfter(endX);
                    if (Float.isNaN(endY))
                        return bounds;
                    // Lower-case commands are relative: from (10,10), "l5 5" lands on (15,15).
                    if (currentInstruction == 'l') {
                        endX += currentX;
                        endY += currentY;
                    }
                    currentX = endX;
                    currentY = endY;
                    break;
                case 'M':
                case 'm':
                    endX = pathDataReader.nextFloat();
                    endY = pathDataReader.nextFloatAfter(endX);
                    if (Float.isNaN(endY))
                        return bounds;
                    // While bounds is still empty, as for a leading moveto, m coordinates are
                    // taken as absolute, so "m5 5" starts at (5,5).
                    if (currentInstruction == 'm' && !bounds.isEmpty()) {
                        endX += currentX;
                        endY += currentY;
                    }
                    currentX = endX;
                    currentY = endY;
                    // Following coordinate pairs without a letter are line segments, so the
                    // command in effect becomes L or l.
                    lastInstruction = (currentInstruction == 'm') ? 'l' : 'L';
                    // The subpath start is remembered for Z.
                    startX = currentX;
                    startY = currentY;
                    break;
                case 'Q':
                case 'q':
                    c1X = pathDataReader.nextFloat();
                    c1Y = pathDataReader.nextFloatAfter(c1X);
                    endX = pathDataReader.nextFloatAfter(c1Y);
                    endY = pathDataReader.nextFloatAfter(endX);
                    if (Float.isNaN(endY))
                        return bounds;
                    if (currentInstruction == 'q') {
                        endX += currentX;
                        endY += currentY;
                    }
                    currentX = endX;
                    currentY = endY;
                    break;
                case 'S':
                case 's':
                    // The first pair is the second control point and is discarded; the second pair
                    // is the end point.
                    endX = pathDataReader.nextFloat();
                    endY = pathDataReader.nextFloatAfter(endX);
                    nextX = pathDataReader.nextFloatAfter(endY);
                    nextY = pathDataReader.nextFloatAfter(nextX);
                    if (Float.isNaN(nextY))
                        return bounds;
                    if (currentInstruction == 's') {
                        nextX += currentX;
                        nextY += currentY;
                    }
                    currentX = nextX;
                    currentY = nextY;
                    break;
                case 'T':
                case 't':
                    nextX = pathDataReader.nextFloat();
                    nextY = pathDataReader.nextFloatAfter(nextX);
                    if (Float.isNaN(nextY))
                        return bounds;
                    if (currentInstruction == 't') {
                        nextX += currentX;
                        nextY += currentY;
                    }
                    currentX = nextX;
                    currentY = nextY;
                    break;
                case 'V':
                case 'v':
                    nextY = pathDataReader.nextFloat();
                    if (Float.isNaN(nextY))
                        return bounds;
                    if (currentInstruction == 'v')
                        nextY += currentY;
                    currentY = nextY;
                    break;
                case 'Z':
                case 'z':
                    // Z returns to the last moveto position, which the check after the switch adds
                    // again.
                    currentX = startX;
                    currentY = startY;
                    break;
                default: {
                    return bounds;
                }
            }
            // a moveto has already switched to lineto here, so its end point is included
            if (lastInstruction != 'M' && lastInstruction != 'm')
                expandBounds(bounds, currentX, currentY);
            // Commas and spaces between commands are skipped before testing for the end.
            pathDataReader.skipSeparators();
            // When more input follows, a new command letter replaces the one in effect; bare
            // numbers after Z end the walk, since Z takes no arguments.
            if (pathDataReader.isEnd())
                return bounds;
            // check if next command is instruction or not, if not keep the previous instruction
            if (pathDataReader.hasCommand())
                lastInstruction = pathDataReader.nextChar();
            else if (lastInstruction == 'Z' || lastInstruction == 'z')
                return bounds;
        }
    }

    /**
     * Grows the rectangle just enough to include the point. The rectangle always contains the
     * origin, so left never exceeds right and else-if suffices: (20,5) on (0,0,10,10) only moves
     * right to 20.
     */
    private static void expandBounds(RectF bounds, float x, float y) {
        if (x > bounds.right) {
            bounds.right = x;
        } else if (x < bounds.left) {
            bounds.left = x;
        }
        if (y > bounds.bottom) {
            bounds.bottom = y;
        } else if (y < bounds.top) {
            bounds.top = y;
        }
    }
}
