package app.registry;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import t4.i_2;

public class DataClassCache {
  private final AtomicReference<i_2>reusableKey=new AtomicReference<>();

private final r.a_2<i_2,List<Class<?>>>cache=new r.a_2<>();
  public List<Class<?>> get(
      Class<?> modelClass, Class<?> resourceClass, Class<?> transcodeClass) {
    // Taking the key with getAndSet(null) keeps it private to this thread until it is handed back
    // after the lookup.
    i_2 key=reusableKey.getAndSet(null);
    if(key==null){
      key=new i_2(modelClass,resourceClass,transcodeClass);
    }else{
      key.a(modelClass,resourceClass,transcodeClass);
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
      // A new key is stored here, since the reusable one is overwritten by every later lookup.
      cache.put(new i_2(modelClass,resourceClass,transcodeClass),dataClasses);
    }
  }
}
