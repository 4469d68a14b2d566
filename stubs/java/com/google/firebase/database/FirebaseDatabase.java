// Stand-in for com.google.firebase.database.FirebaseDatabase (the Realtime Database client isn't served and its
// server can't be reached): one in-process JSON tree shared by the process. It starts from the JSON file named by
// the system property stub.database.file, else from the data file stubdata/database.json in stubs/resources.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class FirebaseDatabase {

    public static final String DATA_FILE_PROPERTY = "stub.database.file";
    static final Gson GSON = new Gson();

    private static FirebaseDatabase instance;
    private static String instanceSource;

    private JsonElement root;

    private FirebaseDatabase(JsonElement root) {
        this.root = root;
    }

    /** The shared tree; it starts afresh when the setting names another file than the one it started from. */
    public static synchronized FirebaseDatabase getInstance() {
        String source = System.getProperty(DATA_FILE_PROPERTY);
        if (instance == null || !Objects.equals(source, instanceSource)) {
            instance = new FirebaseDatabase(loadStartingTree(source));
            instanceSource = source;
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<>());
    }

    /** A copy of the node at path, or null when there is none. */
    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) {
            if (node == null || !node.isJsonObject()) return null;
            node = node.getAsJsonObject().get(key);
        }
        return node == null ? null : node.deepCopy();
    }

    /** Stores value at path, making the missing parents; a null value removes the node. */
    synchronized void write(List<String> path, JsonElement value) {
        if (path.isEmpty()) {
            root = value == null || value.isJsonNull() ? new JsonObject() : value;
            return;
        }
        if (!root.isJsonObject()) root = new JsonObject();
        JsonObject parent = root.getAsJsonObject();
        for (String key : path.subList(0, path.size() - 1)) {
            JsonElement child = parent.get(key);
            if (child == null || !child.isJsonObject()) {
                child = new JsonObject();
                parent.add(key, child);
            }
            parent = child.getAsJsonObject();
        }
        String last = path.get(path.size() - 1);
        if (value == null || value.isJsonNull()) {
            parent.remove(last);
        } else {
            parent.add(last, value);
        }
    }

    private static JsonElement loadStartingTree(String file) {
        try (InputStream in = file != null
                ? new FileInputStream(file)
                : FirebaseDatabase.class.getResourceAsStream("/stubdata/database.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(reader);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
