// Stand-in for okhttputils 1.x (com.lzy.okhttputils.model.HttpParams), which no registry serves:
// the parameters of a request, in the order they were put.
package com.lzy.okhttputils.model;

import java.util.LinkedHashMap;
import java.util.Map;

public class HttpParams {
    public final Map<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }
}
