package app.data;

import app.common.ByteArrays;

import app.cache.policy.c_2;

/**
 * get returns the stored array itself, so writes by a caller change this object's data.
 */
public class ByteArrayData implements c_2<byte[]> {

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
    public int b() {
        return data.length;
    }

    // Class of the held data
    @Override
    public Class<byte[]> c() {
        return byte[].class;
    }

    @Override
    public void recycle() {
        // do nothing
    }
}
