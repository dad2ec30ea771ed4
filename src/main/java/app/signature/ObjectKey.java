package app.signature;

import java.security.MessageDigest;

public final class ObjectKey implements v3.b_2 {
    private final Object o;

    public ObjectKey(Object object) {
        this.o = t4.j_2.d(object);
    }

    @Override
    public void a(MessageDigest md) {
        // Digest input is toString() of the wrapped object, but equals and hashCode use the object
        // itself. Unequal objects with the same text therefore feed identical bytes.
        md.update(o.toString().getBytes(v3.b_2.a));
    }

    @Override
    public boolean equals(Object o1) {
        if (o1 instanceof ObjectKey) {
            ObjectKey other = (ObjectKey) o1;
            return o.equals(other.o);
        }
        return false;
    }

    @Override
    public int hashCode() {
        return o.hashCode();
    }

    @Override
    public String toString() {
        return "ObjectKey{" +
                "object=" + o +
                '}';
    }
}
