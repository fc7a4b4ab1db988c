/*
 * Stand-in for the Firebase Realtime Database snapshot (see FirebaseDatabase): a copy of the value
 * at one path.
 */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {
    private final Object value;

    DataSnapshot(Object value) {
        this.value = value;
    }

    /**
     * Unlike Firebase, which throws on a path holding '.', '#', '$', '[' or ']', this stub checks
     * no characters.
     */
    public DataSnapshot child(String path) {
        Object node = value;
        for (String key : Query.append(new ArrayList<String>(), path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
        }
        return new DataSnapshot(node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object child : ((Map<?, ?>) value).values()) {
                children.add(new DataSnapshot(child));
            }
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        return Mapper.fromTree(value, valueType);
    }
}
