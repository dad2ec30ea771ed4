/*
 * Caches load paths by (data, resource, transcode) class triple. put stores a null path as the
 * shared EMPTY sentinel, so get can tell a triple never stored (null) from one known to have no
 * path (EMPTY), which isEmptyPath detects. Lookups reuse one key object between calls, while puts
 * always store a fresh key.
 */
package app.registry;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import com.bumptech.glide.load.resource.transcode.UnitTranscoder;

import com.bumptech.glide.util.MultiClassKey;
import androidx.collection.ArrayMap;

public class LoadPathCache {
  /**
   * Sentinel holding a single decode path that has no decoders and a unit transcoder.
   */
  private static final LoadPath<?, ?, ?>EMPTY=new LoadPath<>(Object.class,Object.class,Object.class, Collections.singletonList(new DecodePath<>(Object.class, Object.class, Object.class, Collections.emptyList(), new UnitTranscoder<Object>(), null)), null);
private final ArrayMap<MultiClassKey,LoadPath<?,?,?>>cache=new ArrayMap<>();
private final AtomicReference<MultiClassKey>reusableKey=new AtomicReference<>();

/**
 * Takes the shared key out of its slot so no other thread mutates it during a lookup; get returns
 * it to the slot afterwards.
 */
private MultiClassKey obtainKey(Class<?>dataClass,Class<?>resourceClass,Class<?>transcodeClass){
MultiClassKey key=reusableKey.getAndSet(null);
if(key==null){
key=new MultiClassKey();
}
key.set(dataClass,resourceClass,transcodeClass);
return key;
}

    @SuppressWarnings("unchecked")
public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
    Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
MultiClassKey key=obtainKey(dataClass,resourceClass,transcodeClass);
    LoadPath<Data, TResource, Transcode> result;
    synchronized (cache) {
      result = (LoadPath<Data, TResource, Transcode>) cache.get(key);
    }
reusableKey.set(key);
    return result;
  }
public boolean isEmptyPath(LoadPath<?, ?, ?>path){
return EMPTY.equals(path);
  }


  public void put(
      Class<?> dataClass,
      Class<?> resourceClass,
      Class<?> transcodeClass,
      LoadPath<?, ?, ?> path) {
    synchronized (cache) {
cache.put(new MultiClassKey(dataClass,resourceClass,transcodeClass),path==null?EMPTY:path);
    }
  }
}
