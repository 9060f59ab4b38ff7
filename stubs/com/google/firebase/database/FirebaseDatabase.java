// Replacement for the Firebase Realtime Database client: the database lives in this process as a
// tree of JSON values by path, with only the members that dialog calls.
package com.google.firebase.database;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final JsonObject root = new JsonObject();

    /**
     * Needs no initialized FirebaseApp here, where the real getInstance throws without one.
     */
    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, path);
    }

    synchronized JsonElement read(String[] segments) {
        JsonElement node = root;
        for (String segment : segments) {
            if (!node.isJsonObject()) {
                return null;
            }
            node = node.getAsJsonObject().get(segment);
            if (node == null) {
                return null;
            }
        }
        return node.deepCopy();
    }

    /** Stores value at the path, creating the parents; a null value removes the node. */
    synchronized void write(String[] segments, JsonElement value) {
        JsonObject parent = root;
        for (int i = 0; i < segments.length - 1; i++) {
            JsonElement next = parent.get(segments[i]);
            if (next == null || !next.isJsonObject()) {
                if (value == null) {
                    return;
                }
                next = new JsonObject();
                parent.add(segments[i], next);
            }
            parent = next.getAsJsonObject();
        }
        if (value == null) {
            parent.remove(segments[segments.length - 1]);
        } else {
            parent.add(segments[segments.length - 1], value);
        }
    }
}
