// Stand-in for the JSON adapter of the config classes: fields named by JsonName, JSON work by org.json.
package app.json;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonAdapter<T> {
    public final Class<T> type;

    public JsonAdapter(Class<T> type) {
        this.type = type;
    }

    /** Reads a JSON object into a new T; a key that is absent leaves its field at the default. */
    public T fromJson(String json) throws JsonDataException {
        try {
            JSONObject object = new JSONObject(json);
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                JsonName name = field.getAnnotation(JsonName.class);
                if (name == null || !object.has(name.value())) {
                    continue;
                }
                Object value = object.get(name.value());
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    if (!(value instanceof Number) || ((Number) value).doubleValue() != ((Number) value).intValue()) {
                        throw new JsonDataException(name.value() + " is not a whole number: " + value, null);
                    }
                    field.setInt(result, ((Number) value).intValue());
                } else if (value == JSONObject.NULL || value instanceof String) {
                    field.set(result, value == JSONObject.NULL ? null : value);
                } else {
                    throw new JsonDataException(name.value() + " is not a string: " + value, null);
                }
            }
            return result;
        } catch (JSONException e) {
            throw new JsonDataException("Not a JSON object", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the JsonName fields of value as a JSON object in UTF-8. */
    public byte[] toJson(T value) {
        try {
            JSONObject object = new JSONObject();
            for (Field field : type.getDeclaredFields()) {
                JsonName name = field.getAnnotation(JsonName.class);
                if (name != null) {
                    field.setAccessible(true);
                    object.put(name.value(), field.get(value));
                }
            }
            return object.toString().getBytes(StandardCharsets.UTF_8);
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
