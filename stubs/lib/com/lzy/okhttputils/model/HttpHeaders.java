// Stand-in for okhttputils 1.x (com.lzy.okhttputils.model.HttpHeaders), which no registry serves:
// the type of the common headers that app.http.OkHttpUtils hands out (it sets none).
package com.lzy.okhttputils.model;

public class HttpHeaders {
}
