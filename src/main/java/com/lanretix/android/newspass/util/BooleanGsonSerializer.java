/*
 * Gson adapter for Boolean that reads loose JSON and writes strict JSON. serialize emits a JSON
 * boolean, while deserialize accepts booleans, numbers and strings and returns null for anything
 * else.
 */
package com.lanretix.android.newspass.util;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Reads booleans sent as true/false, 1/0 or "true"/"1", and writes them as true/false.
 */
public class BooleanGsonSerializer implements JsonSerializer<Boolean>, JsonDeserializer<Boolean> {

	@Override
	public JsonElement serialize(Boolean src, Type typeOfSrc, JsonSerializationContext context) {
		return new JsonPrimitive(src);
	}

	@Override
	public Boolean deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		// Objects, arrays and JSON null give null rather than an error, so the Boolean field stays
		// null.
		if (json == null || json.isJsonNull() || !json.isJsonPrimitive()) {
			return null;
		}
		JsonPrimitive primitive = json.getAsJsonPrimitive();
		if (primitive.isBoolean()) {
			return primitive.getAsBoolean();
		}
		if (primitive.isNumber()) {
			// Numbers are truncated to int first, so 0.5 reads as false and 2 reads as true.
			return primitive.getAsInt() != 0;
		}
		String value = primitive.getAsString();
		// Case is ignored for "true", so "TRUE" reads true. Only the exact string "1" counts as a
		// digit, so "0" and "yes" read false.
		return "true".equalsIgnoreCase(value) || "1".equals(value);
	}
}
