/*
 * Keeps resource encoders in registration order and returns the first one registered for the
 * requested class or one of its supertypes, or null when none is.
 */
package app.registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class ResourceEncoderRegistry {
  private final List<EncoderEntry<?>> encoders = new ArrayList<EncoderEntry<?>>();

  @SuppressWarnings({"unchecked", "rawtypes"})
  public synchronized <Z> void register(Class<Z> resourceClass, ResourceEncoder<Z> encoder) {
    encoders.add(new EncoderEntry(resourceClass, encoder));
  }

  @SuppressWarnings("unchecked")
  public synchronized <Z> ResourceEncoder<Z> get(Class<Z> resourceClass) {
    // Example: with entries for CharSequence and then String, get(String) returns the CharSequence
    // encoder; get(Object) returns null, since neither class is assignable from Object.
    for (int i = 0, size = encoders.size(); i < size; i++) {
      EncoderEntry<?> entry = encoders.get(i);
      if (entry.handles(resourceClass)) {
        return (ResourceEncoder<Z>) entry.encoder;
      }
    }

    return null;
  }

  private static final class EncoderEntry<T> {
    private final Class<T> resourceClass;
    final ResourceEncoder<T> encoder;

    EncoderEntry(Class<T> resourceClass, ResourceEncoder<T> encoder) {
      this.resourceClass = resourceClass;
      this.encoder = encoder;
    }

    boolean handles(Class<?> target) {
      return resourceClass.isAssignableFrom(target);
    }
  }
}
