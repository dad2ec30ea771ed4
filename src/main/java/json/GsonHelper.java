/*
 * Wraps one Gson instance shared by all calls. The Type overload handles generic targets, such as
 * a List of beans, that a Class cannot express.
 */
package json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * JSON conversion through Gson, for the router's serialization service.
 */
public class GsonHelper {
    private final Gson gson = new Gson();

    public <T> T fromJson(String json, Class<T> clazz) {
        return gson.fromJson(json, clazz);
    }

    public <T> T parseObject(String json, Type type) {
        return gson.fromJson(json, type);
    }

    public String toJson(Object object) {
        return gson.toJson(object);
    }
}
