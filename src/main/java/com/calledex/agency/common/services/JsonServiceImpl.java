/*
 * Registers, at router path /service/json, the serialization service that ARouter uses for
 * objects, and hands each conversion to a new GsonHelper.
 */
package com.calledex.agency.common.services;

import android.content.Context;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.facade.service.SerializationService;

import java.lang.reflect.Type;

import json.GsonHelper;

@Route(path = "/service/json")
public class JsonServiceImpl implements SerializationService {
    @Override
    public void init(Context context) {

    }

    @Override
    public <T> T json2Object(String text, Class<T> clazz) {
        return new GsonHelper().fromJson(text, clazz);
    }

    @Override
    public String object2Json(Object instance) {
        return new GsonHelper().toJson(instance);
    }

    @Override
    public <T> T parseObject(String input, Type clazz) {
        return new GsonHelper().parseObject(input, clazz);
    }
}
