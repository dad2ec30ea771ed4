// Stand-in for okhttputils 1.x (com.lzy.okhttputils.cache.CacheMode), which no registry serves:
// how a request may use cached answers. NO_CACHE always asks the network.
package com.lzy.okhttputils.cache;

public enum CacheMode {
    NO_CACHE
}
