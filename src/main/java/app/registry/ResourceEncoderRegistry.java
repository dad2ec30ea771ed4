package app.registry;

import java.util.ArrayList;
import java.util.List;

import v3.g_2;

public class ResourceEncoderRegistry {
  private final List<EncoderEntry<?>> encoders = new ArrayList<EncoderEntry<?>>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <Z> void register(Class<Z> resourceClass, g_2<Z> encoder) {
    encoders.add(new EncoderEntry(resourceClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z> g_2<Z> get(Class<Z> resourceClass) {
    // The first registered entry assignable from the request wins. The size is read once; register
    // cannot interleave because both methods lock this.
    for (int i = 0, size = encoders.size(); i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(resourceClass)) {
        return (g_2<Z>) entry.encoder;
      }
    }

    // Null when no entry handles the class.
    return null;
  }

  private static final class EncoderEntry<T> {
    private final Class<T> resourceClass;
    final g_2<T> encoder;

    EncoderEntry(Class<T> resourceClass, g_2<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }

    boolean handles(Class<?> target) {
      return resourceClass.isAssignableFrom(target);
    }
  }
}
