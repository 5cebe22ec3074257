// Stand-in for AndroidAsync's ByteBufferList (not served): a queue of buffers and the bytes left.
package async;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;

public class ByteBufferList {
    public int remaining;
    private final ArrayDeque<ByteBuffer> buffers = new ArrayDeque<>();

    /** A buffer holding at least the next size bytes, at its position. */
    public ByteBuffer getBuffer(int size) {
        while (!buffers.isEmpty() && !buffers.peek().hasRemaining()) {
            buffers.poll();
        }
        ByteBuffer first = buffers.peek();
        if (first != null && first.remaining() >= size) {
            return first;
        }
        ByteBuffer joined = ByteBuffer.allocate(Math.max(size, 0));
        while (joined.hasRemaining() && !buffers.isEmpty()) {
            ByteBuffer next = buffers.peek();
            while (joined.hasRemaining() && next.hasRemaining()) {
                joined.put(next.get());
            }
            if (!next.hasRemaining()) {
                buffers.poll();
            }
        }
        joined.flip();
        buffers.addFirst(joined);
        return joined;
    }

    public void get(byte[] target, int offset, int length) {
        getBuffer(length).get(target, offset, length);
        remaining -= length;
    }
}
