package svg;

/**
 * Reads the commands, numbers and flags of SVG path data one at a time. A number or flag that is
 * missing reads as NaN, and every read after a NaN stays NaN, so a caller checks only the last.
 */
public class PathDataReader {
    private final String data;
    private final int length;
    private int position;

    public PathDataReader(String data) {
        this.data = data == null ? "" : data.trim();
        this.length = this.data.length();
        this.position = 0;
    }

    public boolean isEnd() {
        return position >= length;
    }

    /**
     * Returns the character at the position and moves past it; at the end it returns 0.
     */
    public char nextChar() {
        return isEnd() ? 0 : data.charAt(position++);
    }

    /**
     * True when the next character is a command letter rather than the start of a number.
     */
    public boolean hasCommand() {
        if (isEnd()) {
            return false;
        }
        char c = data.charAt(position);
        return (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z');
    }

    public void skipWhitespace() {
        while (!isEnd() && isWhitespace(data.charAt(position))) {
            position++;
        }
    }

    /**
     * Skips whitespace, at most one comma, and the whitespace after it.
     */
    public void skipSeparators() {
        skipWhitespace();
        if (!isEnd() && data.charAt(position) == ',') {
            position++;
            skipWhitespace();
        }
    }

    /**
     * Reads a number such as "12", "-.5" or "1e-3" at the position; NaN when none stands there.
     */
    public float nextFloat() {
        int start = position;
        int i = position;
        if (i < length && (data.charAt(i) == '+' || data.charAt(i) == '-')) {
            i++;
        }
        int digits = 0;
        while (i < length && Character.isDigit(data.charAt(i))) {
            i++;
            digits++;
        }
        if (i < length && data.charAt(i) == '.') {
            i++;
            while (i < length && Character.isDigit(data.charAt(i))) {
                i++;
                digits++;
            }
        }
        if (digits == 0) {
            return Float.NaN;
        }
        if (i < length && (data.charAt(i) == 'e' || data.charAt(i) == 'E')) {
            int e = i + 1;
            if (e < length && (data.charAt(e) == '+' || data.charAt(e) == '-')) {
                e++;
            }
            if (e < length && Character.isDigit(data.charAt(e))) {
                while (e < length && Character.isDigit(data.charAt(e))) {
                    e++;
                }
                i = e;
            }
        }
        try {
            float value = Float.parseFloat(data.substring(start, i));
            position = i;
            return value;
        } catch (NumberFormatException ex) {
            return Float.NaN;
        }
    }

    public float nextFloatAfter(float previous) {
        if (Float.isNaN(previous)) {
            return Float.NaN;
        }
        skipSeparators();
        return nextFloat();
    }

    /**
     * Reads an arc flag, "0" or "1", as 0 or 1.
     */
    public float nextFlagAfter(float previous) {
        if (Float.isNaN(previous)) {
            return Float.NaN;
        }
        skipSeparators();
        if (isEnd()) {
            return Float.NaN;
        }
        char c = data.charAt(position);
        if (c != '0' && c != '1') {
            return Float.NaN;
        }
        position++;
        return c == '1' ? 1f : 0f;
    }

    public float nextFloatAfterFlag(float flag) {
        return nextFloatAfter(flag);
    }

    private static boolean isWhitespace(char c) {
        return c == ' ' || c == '\t' || c == '\n' || c == '\r';
    }
}
