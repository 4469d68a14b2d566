// Stand-in for com.google.firebase.database.DataSnapshot: a copy of one node of the in-process JSON tree
// (stand-in; the Realtime Database client isn't served here). Values are mapped with Gson.
package com.google.firebase.database;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final JsonElement value;

    DataSnapshot(String key, JsonElement value) {
        this.key = key;
        this.value = value;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value != null && value.isJsonObject()) {
            for (Map.Entry<String, JsonElement> entry : value.getAsJsonObject().entrySet()) {
                children.add(new DataSnapshot(entry.getKey(), entry.getValue()));
            }
        }
        return children;
    }

    /**
     * Maps the node with Gson, unlike the real client, which uses its own class mapper.
     */
    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) return null;
        return FirebaseDatabase.GSON.fromJson(value, valueType);
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
