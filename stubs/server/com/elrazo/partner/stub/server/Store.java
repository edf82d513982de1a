// Stands in for the app's backend: the in-memory store of the server stand-in, seeded from
// server-data.json (beside this class), with the sessions, SMS codes and uploaded files it keeps.
package com.elrazo.partner.stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Store {

    /** Named collections of records (each record a JSON object as a map; values are strings, lists, maps). */
    final Map<String, List<Map<String, Object>>> colls = new LinkedHashMap<>();
    /** Named single objects of the data file (accountTemplate, appVersion, cardRates). */
    final Map<String, Map<String, Object>> objects = new LinkedHashMap<>();
    /** token → account record. */
    final Map<String, Map<String, Object>> sessions = new HashMap<>();
    /** mobile → last SMS code sent. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** name → bytes of an uploaded picture, served at /files/name. */
    final Map<String, byte[]> files = new HashMap<>();
    private int seq;

    @SuppressWarnings("unchecked")
    static Store load() {
        Store store = new Store();
        try (InputStream in = Store.class.getResourceAsStream("server-data.json")) {
            if (in == null) {
                throw new IllegalStateException("server-data.json is not on the class path beside Store");
            }
            // {yesterday}: the day before the server starts (yyyy-MM-dd)
            String text = new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{yesterday}", LocalDate.now().minusDays(1).toString());
            Map<String, Object> root = (Map<String, Object>) plain(JsonParser.parseString(text));
            root.forEach((k, v) -> {
                if (v instanceof List) {
                    store.colls.put(k, (List<Map<String, Object>>) v);
                } else if (v instanceof Map) {
                    store.objects.put(k, (Map<String, Object>) v);
                }
            });
            // every card pays the partner's rates (cardRates); Routes gives an added card the same
            store.coll("cards").forEach(card -> card.putAll(store.objects.get("cardRates")));
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return store;
    }

    /** JSON → plain Java: objects to LinkedHashMap, arrays to ArrayList, every primitive to its text. */
    static Object plain(JsonElement e) {
        if (e.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            e.getAsJsonObject().entrySet().forEach(en -> map.put(en.getKey(), plain(en.getValue())));
            return map;
        }
        if (e.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            e.getAsJsonArray().forEach(x -> list.add(plain(x)));
            return list;
        }
        return e.isJsonNull() ? null : e.getAsString();
    }

    List<Map<String, Object>> coll(String name) {
        return colls.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** A new unique code: prefix + time + sequence. */
    String nextCode(String prefix) {
        return prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + String.format("%04d", ++seq);
    }

    /** Deep copy of a JSON-like value, so answers and new records never share mutable parts with the store. */
    @SuppressWarnings("unchecked")
    static <T> T copy(T value) {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            ((Map<String, Object>) value).forEach((k, v) -> map.put(k, copy(v)));
            return (T) map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            ((List<Object>) value).forEach(v -> list.add(copy(v)));
            return (T) list;
        }
        return value;
    }
}
