package app.registry;

import java.util.ArrayList;
import java.util.List;

/**
 * Lookups scan in registration order and return the first entry whose class is a supertype of the
 * request, so earlier registrations shadow later ones.
 */
public class EncoderRegistry {
  private final List<Entry<?>> encoders = new ArrayList<Entry<?>>();

  @SuppressWarnings("rawtypes")
  public synchronized <T> void register(Class<T> dataClass, v3.a_2<T> encoder) {
    encoders.add(new Entry(dataClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <T> v3.a_2<T> find(Class<T> dataClass) {
    for (Entry<?> entry : encoders) {
      if (entry.handles(dataClass)) {
        return (v3.a_2<T>) entry.factory;
      }
    }
    // Null when no registered class is assignable from the requested one.
    return null;
  }

  private static final class Entry<T> {
    private final Class<T> dataClass;
    final v3.a_2<T> factory;

    Entry(Class<T> dataClass, v3.a_2<T> factory) {
      this.dataClass = dataClass;
      this.factory = factory;
    }

    boolean handles(Class<?> dataClass) {
      return this.dataClass.isAssignableFrom(dataClass);
    }
  }
}
