// Stand-in for okhttputils 1.x (com.lzy.okhttputils.cookie.store.CookieStore), which no registry
// serves: the type of the cookie store that app.http.OkHttpUtils hands out (it keeps none).
package com.lzy.okhttputils.cookie.store;

public interface CookieStore {
}
