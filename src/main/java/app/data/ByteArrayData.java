package app.data;

import app.common.ByteArrays;

import com.bumptech.glide.load.engine.Resource;

/**
 * get returns the stored array itself, so writes by a caller change this object's data.
 */
public class ByteArrayData implements Resource<byte[]> {

    private final byte[] data;


    public ByteArrayData(byte[] data) {
        this.data = ByteArrays.copy(data);
    }


    @Override
    public byte[] get() {
        return data;
    }

    // Size of the data in bytes
    @Override
    public int getSize() {
        return data.length;
    }

    // Class of the held data
    @Override
    public Class<byte[]> getResourceClass() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // do nothing
    }
}
