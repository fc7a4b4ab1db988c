/*
 * Stand-in for the Firebase Realtime Database server values (see FirebaseDatabase): an increment
 * is added to the number stored at its path when it is written.
 */
package com.google.firebase.database;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class ServerValue {
    private ServerValue() {
    }

    public static Object increment(long delta) {
        return Collections.singletonMap(".sv", Collections.singletonMap("increment", delta));
    }

    /** The value that a write stores: an increment adds to the number held now, else starts at it. */
    static Object resolve(Object value, FirebaseDatabase database, List<String> path) {
        Object server = value instanceof Map ? ((Map<?, ?>) value).get(".sv") : null;
        if (!(server instanceof Map)) {
            return value;
        }
        long delta = ((Number) ((Map<?, ?>) server).get("increment")).longValue();
        Object current = database.read(path);
        if (current instanceof Long) {
            return (Long) current + delta;
        }
        return current instanceof Number ? ((Number) current).doubleValue() + delta : delta;
    }
}
