/*
 * Keeps decoders grouped under string keys and finds them by the data class they accept and the
 * class they produce. The first use of a key appends it to an ordered key list, and both lookups
 * walk that list, then each key's entries in registration order, so results follow key order
 * first. setKeyOrder reorders only the key list. Every public method is synchronized on the
 * instance, so the list and the map change together.
 */
package app.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.bumptech.glide.load.ResourceDecoder;

public class ConverterRegistry {
  private final List<String> registeredResourceClassKeys = new ArrayList<>();
  private final Map<String, List<ConverterEntry<?, ?>>>transcoders=new HashMap<>();
  /**
   * Returns the mutable bucket for key; on first use it creates the bucket and appends the key to
   * the order list.
   */
  private synchronized List<ConverterEntry<?,?>>getTranscodersForKey(String key){
    if(!registeredResourceClassKeys.contains(key)){
      registeredResourceClassKeys.add(key);
    }
List<ConverterEntry<?,?>>entries=transcoders.get(key);
    if(entries==null){
      entries=new ArrayList<>();
transcoders.put(key,entries);
    }
  return entries;
  }
  @SuppressWarnings("unchecked")
public synchronized <Z, R> void register(
      String resourceClassKey,
      ResourceDecoder<Z, R> transcoder,
      Class<Z> decodedClass,
      Class<R> transcodedClass) {
getTranscodersForKey(resourceClassKey).add(new ConverterEntry(decodedClass,transcodedClass,transcoder));
  }
@SuppressWarnings("unchecked")
  public synchronized <Z, R> List<ResourceDecoder<Z,R>> getTranscoders(
      Class<Z> decodedClass, Class<R> transcodedClass) {
List<ResourceDecoder<Z,R>>result=new ArrayList<>();
for(String key:registeredResourceClassKeys){
  List<ConverterEntry<?,?>>entries=transcoders.get(key);
  // setKeyOrder can place keys in the list that were never registered, so a key with no bucket is
  // skipped.
  if(entries==null){
    continue;
  }
  for(ConverterEntry<?,?>entry:entries){
    if(entry.matches(decodedClass,transcodedClass)){
      result.add((ResourceDecoder<Z,R>)entry.transcoder);
    }
  }
}
return result;
  }
@SuppressWarnings("unchecked")
  public synchronized <Z, R> List<Class<R>> getResourceClasses(
      Class<Z> decodedClass, Class<R> transcodedClass) {
    List<Class<R>> transcodedClasses = new ArrayList<Class<R>>();
    for (String key : registeredResourceClassKeys) {
      List<ConverterEntry<?, ?>> entries = transcoders.get(key);
      if (entries == null) {
        continue;
      }
      for (ConverterEntry<?, ?> entry : entries) {
        // Each matching resource class is added once, in the order it is first seen.
        if (entry.matches(decodedClass, transcodedClass)
            && !transcodedClasses.contains((Class<R>) entry.resourceClass)) {
          transcodedClasses.add((Class<R>) entry.resourceClass);
        }
      }
    }
    return transcodedClasses;
  }

  /**
   * The given order comes first, then the previous keys it omits, in their old relative order; for
   * example, keys [a, b, c] with order [c, x] become [c, x, a, b].
   */
  public synchronized void setKeyOrder(List<String> order) {
    List<String> copy = new ArrayList<String>(registeredResourceClassKeys);
    registeredResourceClassKeys.clear();
    registeredResourceClassKeys.addAll(order);
    // Add in any non-specified keys to their relative position
    // relative to the previous list order to preserve as much
    // of the original order as possible
    for (String key : copy) {
      if (!order.contains(key)) {
        registeredResourceClassKeys.add(key);
      }
    }
  }
  private static class ConverterEntry<T, R> {
    private final Class<T> dataClass;
    final Class<R> resourceClass;
    final ResourceDecoder<T, R> transcoder;

    public ConverterEntry(
        Class<T> dataClass, Class<R> resourceClass, ResourceDecoder<T, R> transcoder) {
      this.dataClass = dataClass;
      this.resourceClass = resourceClass;
      this.transcoder = transcoder;
    }
public boolean matches(Class<?>dataClass,Class<?>resourceClass){
// Matches when the entry's data class is the requested one or a supertype, and the requested class
// is the entry's resource class or a supertype; for example, an entry (Object, String) matches a
// request (Integer, CharSequence).
return this.dataClass.isAssignableFrom(dataClass)&&resourceClass.isAssignableFrom(this.resourceClass);
}
  }
}
