package app.registry;

import com.bumptech.glide.load.engine.o_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import l4.g_2;

import t4.i_2;

public class LoadPathCache {
  /**
   * Stored in place of a null path, so isEmptyPath can recognise a cached "no path" result.
   */
  private static final o_2<?, ?, ?>EMPTY=new o_2<>(Object.class,Object.class,Object.class, Collections.singletonList(new com.bumptech.glide.load.engine.g_2<>(Object.class, Object.class, Object.class, Collections.emptyList(), new g_2<Object>(), null)), null);
private final r.a_2<i_2,o_2<?,?,?>>cache=new r.a_2<>();
private final AtomicReference<i_2>reusableKey=new AtomicReference<>();

/**
 * One key is reused to avoid allocating per lookup. getAndSet(null) gives each thread sole use of
 * it, and a concurrent caller builds a fresh key.
 */
private i_2 obtainKey(Class<?>dataClass,Class<?>resourceClass,Class<?>transcodeClass){
i_2 key=reusableKey.getAndSet(null);
if(key==null){
key=new i_2();
}
key.a(dataClass,resourceClass,transcodeClass);
return key;
}

    @SuppressWarnings("unchecked")
public <Data, TResource, Transcode> o_2<Data, TResource, Transcode> get(
    Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
i_2 key=obtainKey(dataClass,resourceClass,transcodeClass);
    o_2<Data, TResource, Transcode> result;
    synchronized (cache) {
      result = (o_2<Data, TResource, Transcode>) cache.get(key);
    }
// The key goes back for reuse only after the lookup. put builds its own key because a stored key
// must never be mutated by later lookups.
reusableKey.set(key);
    return result;
  }
public boolean isEmptyPath(o_2<?, ?, ?>path){
return EMPTY.equals(path);
  }


  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      o_2<?, ?, ?> path) {
    synchronized (cache) {
cache.put(new i_2(dataClass,resourceClass,transcodeClass),path==null?EMPTY:path);
    }
  }
}
