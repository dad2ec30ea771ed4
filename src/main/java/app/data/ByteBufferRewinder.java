package app.data;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import w3.e_2;

/**
 * Returns the same wrapped buffer each time, rewound to position zero. The cast to Buffer calls
 * Buffer.position, so runtimes without the covariant ByteBuffer override still link.
 */
public class ByteBufferRewinder implements e_2<ByteBuffer> {

    private final ByteBuffer buffer;


    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }


    // Rewinds the buffer to its start and returns it
    @Override
    public ByteBuffer a() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void b() {
        // do nothing.
    }

    /**
     * Factory keyed by ByteBuffer.class that makes one rewinder per buffer.
     */
    public static class ByteBufferRewinderFactory implements e_2.a_2<ByteBuffer> {

        // Data class handled by this factory
        @Override
        public Class<ByteBuffer> a() {
            return ByteBuffer.class;
        }

        // Builds a rewinder for the given buffer
        @Override
        public e_2<ByteBuffer> b(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }

}
