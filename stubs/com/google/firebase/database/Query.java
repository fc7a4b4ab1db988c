/*
 * Stand-in for the Firebase Realtime Database query (see FirebaseDatabase). Children are always
 * kept in key order, so orderByKey names the same path.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseDatabase database;
    final List<String> path;

    Query(FirebaseDatabase database, List<String> path) {
        this.database = database;
        this.path = path;
    }

    public Query orderByKey() {
        return new Query(database, path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.register(new Registration(listener));
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        database.unregister(listener);
    }

    final class Registration {
        final ValueEventListener listener;

        Registration(ValueEventListener listener) {
            this.listener = listener;
        }

        /** A change at one path changes the value at every path above or below it. */
        boolean overlaps(List<String> changed) {
            int common = Math.min(changed.size(), path.size());
            return changed.subList(0, common).equals(path.subList(0, common));
        }

        DataSnapshot snapshot() {
            return new DataSnapshot(database.read(path));
        }
    }

    static List<String> append(List<String> path, String child) {
        List<String> result = new ArrayList<>(path);
        for (String key : child.split("/")) {
            if (!key.isEmpty()) {
                result.add(key);
            }
        }
        return result;
    }
}
