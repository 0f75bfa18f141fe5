/*
 * Copies and reads streams. Byte and char copies run through fixed-size buffers until read returns
 * -1, and the string and byte-array readers are built on those copies. Only the closeQuietly
 * family closes a stream, and the copy and read methods leave the streams open for the caller to
 * close.
 */
package app.io;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.Charset;

import app.io2.GrowingByteBuffer;
import app.io2.StringBuilderWriter;

public abstract class IoUtils {

	public static final char separatorChar = File.separatorChar;

	public static final String lineSeparator;

	static {
		// Takes the separator from what PrintWriter.println writes, so it matches the system line
		// separator.
		StringBuilderWriter sw = new StringBuilderWriter(4);
		PrintWriter pw = new PrintWriter(sw);
		pw.println();
		lineSeparator = sw.toString();
		pw.close();
	}

	public static void closeQuietly(Closeable closeable) {
		try {
			// A null argument is ignored, and any IOException thrown by close is swallowed.
			if (closeable != null) {
				closeable.close();
			}
		} catch (IOException ioe) {
			// ignore
		}
	}

	public static void closeInputQuietly(InputStream input) {
		closeQuietly(input);
	}

	public static void closeOutputQuietly(OutputStream output) {
		closeQuietly(output);
	}

	public static int copyBytesToInt(InputStream input, OutputStream output) throws IOException {
		long count = copyBytes(input, output);
		// The copy still runs to the end, and only the return value signals with -1 that the count
		// does not fit in an int.
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	public static int copyCharsToInt(Reader input, Writer output) throws IOException {
		long count = copyChars(input, output);
		if (count > Integer.MAX_VALUE) {
			return -1;
		}
		return (int) count;
	}

	public static long copyWithBufferSize(InputStream input, OutputStream output, int bufferSize) throws IOException {
		// bufferSize must be positive, because an empty buffer makes read return 0 and the loop
		// then never sees -1.
		byte[] buffer = new byte[bufferSize];
		return copyBytesWithBuffer(input, output, buffer);
	}

	public static void copyToWriter(InputStream input, Writer output, Charset encoding) throws IOException {
		copyCharsToInt(new InputStreamReader(input, encoding == null ? Charset.defaultCharset() : encoding), output);
	}

	public static long copyBytes(InputStream input, OutputStream output) throws IOException {
		return copyWithBufferSize(input, output, 4096);
	}

	public static long copyBytesWithBuffer(InputStream input, OutputStream output, byte[] buffer) throws IOException {
		long count = 0;
		int n;
		// Loops until read returns -1. Each chunk of n bytes is written at once, so count is the
		// total number of bytes copied.
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static long copyChars(Reader input, Writer output) throws IOException {
		char[] buffer = new char[4096];
		return copyCharsWithBuffer(input, output, buffer);
	}

	public static long copyCharsWithBuffer(Reader input, Writer output, char[] buffer) throws IOException {
		long count = 0;
		int n;
		while (-1 != (n = input.read(buffer))) {
			output.write(buffer, 0, n);
			count += n;
		}
		return count;
	}

	public static byte[] toByteArray(InputStream input) throws IOException {
		GrowingByteBuffer output = new GrowingByteBuffer();
		// The returned count is ignored, and the array holds everything that was copied.
		copyBytesToInt(input, output);
		return output.toByteArray();
	}

	public static String readToString(InputStream input, String encoding) throws IOException {
		// A null encoding uses the platform default charset. Otherwise the name is resolved with
		// Charset.forName, which throws for unknown names.
		return readToStringWithCharset(input, encoding == null ? Charset.defaultCharset() : Charset.forName(encoding));
	}

	public static String readToStringWithCharset(InputStream input, Charset charset) throws IOException {
		StringBuilderWriter sw = new StringBuilderWriter();
		copyToWriter(input, sw, charset);
		return sw.toString();
	}

}
