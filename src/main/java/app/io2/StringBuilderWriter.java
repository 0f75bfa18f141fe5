package app.io2;

import java.io.Serializable;
import java.io.Writer;

/**
 * {@link Writer} implementation that outputs to a {@link StringBuilder}.
 *
 * <p>
 * <strong>NOTE:</strong> This implementation, as an alternative to
 * <code>java.io.StringWriter</code>, provides an <strong>un synchronized</strong>
 * (i.e. for use on a single thread) implementation for better performance.
 * </p>
 *
 *
 */
public class StringBuilderWriter extends Writer implements Serializable {

    /**
     * Keep fixed, or previously serialized instances will no longer deserialize.
     */
    private static final long serialVersionUID = -146927496096066153L;

    /** The underlying builder. */
    private final StringBuilder builder;

    /**
     * Constructs a new {@code StringBuilderWriter} with a default capacity.
     */
    public StringBuilderWriter() {
        this.builder = new StringBuilder();
    }

    /**
     * Constructs a new {@code StringBuilderWriter} with the specified capacity.
     *
     * @param capacity the capacity to set.
     */
    public StringBuilderWriter(final int capacity) {
        this.builder = new StringBuilder(capacity);
    }

    /**
     * Appends a single character to this Writer.
     *
     * @param value The character to append
     * @return this writer instance.
     * @see Writer#append(char)
     */
    @Override
    public Writer append(final char value) {
        // Like StringBuilder, a null CharSequence in the append overloads adds the text "null",
        // while write(String) and write(char[], int, int) add nothing for null.
        builder.append(value);
        return this;
    }

    /**
     * Appends a character sequence to this Writer.
     *
     * @param value The character to append
     * @return this writer instance
     * @see Writer#append(CharSequence)
     */
    @Override
    public Writer append(final CharSequence value) {
        builder.append(value);
        return this;
    }

    /**
     * Appends a portion of a character sequence to the {@link StringBuilder}.
     *
     * @param value The character to append
     * @param start The index of the first character
     * @param end The index of the last character + 1
     * @return this writer instance
     * @throws IndexOutOfBoundsException if {@code start} or {@code end} are negative, or {@code start}
     *         is greater than {@code end} or {@code end} is greater than
     *         {@code value.length()}
     * @see Writer#append(CharSequence, int, int)
     */
    @Override
    public Writer append(final CharSequence value, final int start, final int end) {
        builder.append(value, start, end);
        return this;
    }

    /**
     * Closing this writer has no effect.
     * @see Writer#close()
     */
    @Override
    public void close() {
    }

    /**
     * Flushing this writer has no effect.
     * @see java.io.Writer#flush()
     */
    @Override
    public void flush() {
    }

    /**
     * Writes a String to the StringBuilder.
     * @param value value to be appended to the builder
     * @see Writer#write(String)
     */
    @Override
    public void write(final String value) {
        // Null is skipped rather than written.
        if (value != null) {
            builder.append(value);
        }
    }

    /**
     * Writes a portion of a character array to the StringBuilder.
     * @param value the value to be appended
     * @param offset The index of the first char to write
     * @param length The number of chars to write
     * @see Writer#write(char[], int, int)
     */
    @Override
    public void write(final char[] value, final int offset, final int length) {
        // The inherited write(char[]), write(int) and write(String, int, int) route through this
        // method, so they also append to the builder.
        if (value != null) {
            builder.append(value, offset, length);
        }
    }

    /**
     * Returns the contents of this writer as a String.
     *
     * @return the text written so far.
     */
    @Override
    public String toString() {
        // Close and flush do nothing, so this can still be called after close() and returns
        // everything written.
        return builder.toString();
    }
}
