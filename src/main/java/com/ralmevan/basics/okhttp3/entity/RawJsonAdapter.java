/*
 * Gson factory named by ResponceJsonEntity's @JsonAdapter. It hands out a RawText adapter for
 * String-typed fields so that their JSON value is kept as text.
 */
package com.ralmevan.basics.okhttp3.entity;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * For a String field, reads any JSON value as text: a string as itself, an object or array as
 * its JSON. Fields of other types are left to Gson.
 */
class RawJsonAdapter implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // Returning null declines any other type.
        return type.getRawType() == String.class ? (TypeAdapter<T>) new RawText() : null;
    }

    static class RawText extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            // Writes the text as a JSON string or as null, so an object that was read as text goes
            // back out quoted, not as an object.
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (in.peek() == JsonToken.STRING) {
                return in.nextString();
            }
            // Anything else is parsed as one JSON value and turned back into text: the object
            // {"a":1} becomes the string {"a":1}, the number 7 becomes "7", and true becomes
            // "true".
            JsonElement element = JsonParser.parseReader(in);
            return element.toString();
        }
    }
}
