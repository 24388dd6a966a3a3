// Stand-in for the JSON adapter of the config classes: fields named by X.I_2, JSON work by org.json.
package A0;

import X.I_2;

import i0.l_2;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

import org.json.JSONException;
import org.json.JSONObject;

public final class t_2<T> {
    public final Class<T> type;

    public t_2(Class<T> type) {
        this.type = type;
    }

    /** Reads a JSON object into a new T; a key that is absent leaves its field at the default. */
    public T d(String json) throws l_2 {
        try {
            JSONObject object = new JSONObject(json);
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getDeclaredFields()) {
                I_2 name = field.getAnnotation(I_2.class);
                if (name == null || !object.has(name.value())) {
                    continue;
                }
                Object value = object.get(name.value());
                field.setAccessible(true);
                if (field.getType() == int.class) {
                    if (!(value instanceof Number) || ((Number) value).doubleValue() != ((Number) value).intValue()) {
                        throw new l_2(name.value() + " is not a whole number: " + value, null);
                    }
                    field.setInt(result, ((Number) value).intValue());
                } else if (value == JSONObject.NULL || value instanceof String) {
                    field.set(result, value == JSONObject.NULL ? null : value);
                } else {
                    throw new l_2(name.value() + " is not a string: " + value, null);
                }
            }
            return result;
        } catch (JSONException e) {
            throw new l_2("Not a JSON object", e);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes the I_2 fields of value as a JSON object in UTF-8. */
    public byte[] e(T value) {
        try {
            JSONObject object = new JSONObject();
            for (Field field : type.getDeclaredFields()) {
                I_2 name = field.getAnnotation(I_2.class);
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
