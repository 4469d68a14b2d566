// Stand-in for com.google.firebase.database.DatabaseReference: a path into the in-process JSON tree of
// FirebaseDatabase (stand-in; the Realtime Database client isn't served here).
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DatabaseReference {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final Random RANDOM = new Random();

    private final FirebaseDatabase database;
    private final List<String> path;

    DatabaseReference(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public DatabaseReference child(String pathString) {
        List<String> childPath = new ArrayList<>(path);
        for (String key : pathString.split("/")) {
            if (!key.isEmpty()) childPath.add(key);
        }
        return new DatabaseReference(database, childPath);
    }

    /** A child under a new unique key: 8 characters of time, then 12 random ones. */
    public DatabaseReference push() {
        char[] key = new char[20];
        long time = System.currentTimeMillis();
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (time % 64));
            time /= 64;
        }
        // Unlike the real client, pushes in one millisecond get fresh random characters, so keys
        // need not sort in call order.
        synchronized (RANDOM) {
            for (int i = 8; i < 20; i++) key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        }
        return child(new String(key));
    }

    /** Stores the object's fields (Gson) at this node; the write is done when the task is returned. */
    public Task<Void> setValue(Object value) {
        database.write(path, FirebaseDatabase.GSON.toJsonTree(value));
        return Tasks.forResult(null);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        String key = path.isEmpty() ? null : path.get(path.size() - 1);
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onDataChange(new DataSnapshot(key, database.read(path))));
    }
}
