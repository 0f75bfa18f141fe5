package app.io2;

import java.io.OutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

/**
 * Class that extends {@link OutputStream},
 * implementing a self expanding buffer.
 *
 */
public class GrowingByteBuffer extends OutputStream {
    /**
     * Blocks before currentBlock are always full, so count - flushedCount is the write position
     * inside currentBlock.
     */
    private final List<byte[]> blocks = new ArrayList<byte[]>();
    private boolean autoGrow = true;
    private byte[] currentBlock;
    private int blockIndex;
    /**
     * Sum of the lengths of all blocks before currentBlock.
     */
    private int flushedCount;
    private int count;

    /**
     * Marker content for empty stream
     */
    private static final byte[] EMPTY = {};

    /**
     * Creates a new instance of this class with an internal buffer initialized
     * to default size of 1KiB expanding as needed.
     *
     */
    public GrowingByteBuffer() {
        this(1024);
    }

    /**
     * The first block gets exactly newSize. A later block gets double the current length, or
     * newSize minus the bytes in earlier blocks if larger, which always holds the rest of the
     * write. E.g. default 1024, then writing 3000 bytes: the second block is max(2048, 3000) =
     * 3000 and flushedCount becomes 1024.
     */
    private void ensureCapacity(final int newSize) {
        if (this.blockIndex < this.blocks.size() - 1) {
            this.flushedCount += this.currentBlock.length;
            this.currentBlock = this.blocks.get(++this.blockIndex);
        } else {
            int newArraySize;
            if (this.currentBlock == null) {
                newArraySize = newSize;
                this.flushedCount = 0;
            } else {
                newArraySize = Math.max(this.currentBlock.length << 1, newSize - this.flushedCount);
                this.flushedCount += this.currentBlock.length;
            }

            ++this.blockIndex;
            this.currentBlock = new byte[newArraySize];
            this.blocks.add(this.currentBlock);
        }

    }

    /**
     * Creates a new instance of this class with the specified size
     * and auto grow set to true.
     * @param size initial size
     */
    public GrowingByteBuffer(final int size) {
        if (size < 0) {
            throw new IllegalArgumentException("Negative initial size: "
                    + size);
        }
        synchronized (this) {
            ensureCapacity(size);
        }
    }

    /**
     * Returns the current contents of the in-memory buffer.
     *
     * @return byte array copy of the current contents.
     */
    public synchronized byte[] toByteArray() {
        final int remaining = count;
        if (remaining == 0) {
            return EMPTY;
        }
        final byte newbuf[] = new byte[remaining];
        int pos = 0;
        for (final byte[] buf : blocks) {
            // The last block may be only partly filled. The min stops copying at count.
            final int c = Math.min(buf.length, remaining - pos);
            System.arraycopy(buf, 0, newbuf, pos, c);
            pos += c;
            if (pos == remaining) {
                break;
            }
        }
        return newbuf;
    }

    /**
     * Closing this stream has no effect. The methods in
     * this class can be called after the stream has been closed without
     * generating an <tt>IOException</tt>.
     *
     */
    @Override
    public void close() {
    }

    /**
     * Decodes the buffered bytes using the platform default charset.
     */
    @Override
    public String toString() {
        return new String(toByteArray(), Charset.defaultCharset());
    }

    /**
     * @see java.io.OutputStream#write(byte[], int, int)
     */
    @Override
    public void write(final byte[] b, final int off, final int len) {
        // off + len < 0 catches int overflow of the sum. Checked outside the lock since only
        // arguments are read.
        if (off < 0 || off > b.length || len < 0 || off + len > b.length
                || off + len < 0) {
            throw new IndexOutOfBoundsException();
        } else if (len == 0) {
            return;
        }
        synchronized (this) {
            final int newCount = count + len;
            int remaining = len;
            int inBufferPos = count - flushedCount;
            while (remaining > 0) {
                final int part = Math.min(remaining, currentBlock.length
                        - inBufferPos);
                // Source index advances by what earlier parts already copied.
                System.arraycopy(b, off + len - remaining, currentBlock,
                        inBufferPos, part);
                remaining -= part;
                // A write that exactly fills a block leaves the next block unallocated. write(int)
                // allocates it when it finds the block full.
                if (remaining > 0) {
                    ensureCapacity(newCount);
                    inBufferPos = 0;
                }
            }
            // count changes only after every byte is copied.
            count = newCount;
        }
    }

    /**
     * @see java.io.OutputStream#write(int)
     */
    @Override
    public synchronized void write(final int b) {
        int inBufferPos = count - flushedCount;
        if (inBufferPos == currentBlock.length) {
            ensureCapacity(count + 1);
            inBufferPos = 0;
        }
        currentBlock[inBufferPos] = (byte) b;
        count++;
    }

}
