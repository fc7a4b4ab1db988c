/*
 * Stand-in for the Firebase Realtime Database reference (see FirebaseDatabase).
 */
package com.google.firebase.database;

import java.util.List;

public class DatabaseReference extends Query {
    DatabaseReference(FirebaseDatabase database, List<String> path) {
        super(database, path);
    }

    public DatabaseReference child(String pathString) {
        return new DatabaseReference(database, append(path, pathString));
    }

    /** Writes a value, a Map or a bean (through its getters); null removes the node. */
    public void setValue(Object value) {
        // Applied at once and returns no Task, unlike the SDK.
        database.write(path, value);
    }

    /** The whole tree is held in memory, so it is always in sync. */
    public void keepSynced(boolean keepSynced) {
    }
}
