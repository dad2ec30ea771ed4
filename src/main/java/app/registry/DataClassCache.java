/*
 * Caches the list of data classes found for a (model, resource, transcode) class triple; a miss
 * returns null, and a stored null list reads the same as a miss.
 */
package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class DataClassCache {
  private final AtomicReference<MultiClassKey>reusableKey=new AtomicReference<>();

private final ArrayMap<MultiClassKey,List<Class<?>>>cache=new ArrayMap<>();
  public List<Class<?>> get(
      Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // Taking the shared key out of its slot keeps two threads from mutating the same key; a thread
    // that finds the slot empty builds its own key.
    MultiClassKey key=reusableKey.getAndSet(null);
    if(key==null){
      key=new MultiClassKey(modelClass,resourceClass,transcodeClass);
    }else{
      key.set(modelClass,resourceClass,transcodeClass);
    }

      List<Class<?>> classes;
    synchronized (cache) {
      classes = cache.get(key);
    }
    reusableKey.set(key);
    return classes;

  }

  public void put(
      Class<?> modelClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      List<Class<?>> dataClasses) {
    synchronized (cache) {
      cache.put(new MultiClassKey(modelClass,resourceClass,transcodeClass),dataClasses);
    }
  }
}
