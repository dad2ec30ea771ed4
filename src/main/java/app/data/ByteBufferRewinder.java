package app.data;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Returns the same wrapped buffer each time, rewound to position zero. The cast to Buffer calls
 * Buffer.position, so runtimes without the covariant ByteBuffer override still link.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {

    private final ByteBuffer buffer;


    public ByteBufferRewinder(ByteBuffer buffer) {
        this.buffer = buffer;
    }


    // Rewinds the buffer to its start and returns it
    @Override
    public ByteBuffer rewindAndGet() {
        ((Buffer) buffer).position(0);
        return buffer;
    }

    @Override
    public void cleanup() {
        // do nothing.
    }

    /**
     * Factory keyed by ByteBuffer.class that makes one rewinder per buffer.
     */
    public static class ByteBufferRewinderFactory implements DataRewinder.Factory<ByteBuffer> {

        // Data class handled by this factory
        @Override
        public Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        // Builds a rewinder for the given buffer
        @Override
        public DataRewinder<ByteBuffer> build(ByteBuffer data) {
            return new ByteBufferRewinder(data);
        }
    }

}
