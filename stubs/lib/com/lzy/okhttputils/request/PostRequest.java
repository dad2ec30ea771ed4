// Stand-in for okhttputils 1.x (com.lzy.okhttputils.request.PostRequest), which no registry
// serves: a POST whose parameters go in a form body.
package com.lzy.okhttputils.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request buildRequest(Request.Builder builder) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
            form.add(param.getKey(), param.getValue());
        }
        return builder.url(url).post(form.build()).build();
    }
}
