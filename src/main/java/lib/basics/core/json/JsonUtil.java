/*
 * One shared Gson instance serves every method, so the Throwable rule applies to all reads and
 * writes. parseList parses the text into a tree first, then converts each array element separately
 * with that same instance. parseArray is the same operation under another name.
 */
package lib.basics.core.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;

import java.util.ArrayList;
import java.util.List;

/**
 * JSON to objects and back, through Gson.
 */
public final class JsonUtil {
    /** A Throwable (the sign-in error that is logged) is written as its text. */
    private static final Gson GSON = new GsonBuilder().registerTypeHierarchyAdapter(Throwable.class,
            (JsonSerializer<Throwable>) (error, type, context) -> new JsonPrimitive(error.toString())).create();

    private JsonUtil() {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    /** A JSON array as a list of the given class; an empty or null text gives an empty list. */
    public static <T> List<T> parseList(String json, Class<T> type) {
        List<T> list = new ArrayList<>();
        // Whitespace-only text counts as empty because of the trim and also gives an empty list
        // rather than a parse error.
        if (json == null || json.trim().isEmpty()) {
            return list;
        }
        // Malformed text makes parseString throw JsonSyntaxException, and valid JSON that is not
        // an array makes getAsJsonArray throw IllegalStateException; each element is then
        // converted with the shared instance.
        for (JsonElement element : JsonParser.parseString(json).getAsJsonArray()) {
            list.add(GSON.fromJson(element, type));
        }
        return list;
    }

    public static <T> List<T> parseArray(String json, Class<T> type) {
        return parseList(json, type);
    }
}
