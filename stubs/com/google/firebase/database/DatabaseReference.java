// Replacement for the Firebase Realtime Database client: a path in the in-process database.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    private final FirebaseDatabase database;
    private final String[] segments;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.segments = parts.toArray(new String[0]);
    }

    public DatabaseReference child(String path) {
        return new DatabaseReference(database, String.join("/", segments) + "/" + path);
    }

    /** Stores the object's fields under this path, replacing what stood there; null removes it. */
    public void setValue(Object value) {
        JsonElement tree = new Gson().toJsonTree(value);
        database.write(segments, tree.isJsonNull() ? null : tree);
    }

    /** Answers once on the main looper, as the client does, with what stands at this path then. */
    public void addListenerForSingleValueEvent(final ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Never calls onCancelled, where the real client does when the read is denied.
                listener.onDataChange(new DataSnapshot(database.read(segments)));
            }
        });
    }
}
