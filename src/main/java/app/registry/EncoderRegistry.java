/*
 * Holds encoders in registration order and returns the first whose registered class is the
 * requested class or a supertype, or null if none matches.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.load.Encoder;

public class EncoderRegistry {
  private final List<Entry<?>> encoders = new ArrayList<Entry<?>>();

  @SuppressWarnings("rawtypes")
  public synchronized <T> void register(Class<T> dataClass, Encoder<T> encoder) {
    encoders.add(new Entry(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> Encoder<T> find(Class<T> dataClass) {
    // Order decides ties: after registering for Object and then String, find(String) returns the
    // Object encoder.
    for (Entry<?> entry : encoders) {
      if (entry.handles(dataClass)) {
        return (Encoder<T>) entry.factory;
      }
    }
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> dataClass;
    final Encoder<T> factory;

    Entry(Class<T> dataClass, Encoder<T> factory) {
      this.dataClass = dataClass;
      this.factory = factory;
    }

    boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
