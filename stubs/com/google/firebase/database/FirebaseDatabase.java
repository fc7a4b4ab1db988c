/*
 * Stand-in for the Firebase Realtime Database client (not served by any registry here): one
 * in-memory tree for the whole process. Its starting content is read from the JSON file that the
 * system property firebase.database.json names, when it is set.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class FirebaseDatabase {
    private static FirebaseDatabase instance;

    private Object root;
    private final List<Query.Registration> registrations = new ArrayList<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database.json");
            if (file != null && !file.isEmpty()) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.root = fromJson(new JSONObject(json));
                } catch (IOException | org.json.JSONException e) {
                    throw new IllegalStateException("Cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, new ArrayList<String>());
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(List<String> path) {
        Object node = root;
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return Mapper.copy(node);
    }

    @SuppressWarnings("unchecked")
    synchronized void write(List<String> path, Object value) {
        Object tree = Mapper.toTree(ServerValue.resolve(value, this, path));
        if (path.isEmpty()) {
            root = tree;
        } else {
            if (!(root instanceof Map)) {
                root = new TreeMap<String, Object>(Mapper.KEY_ORDER);
            }
            Map<String, Object> node = (Map<String, Object>) root;
            List<Map<String, Object>> parents = new ArrayList<>();
            for (String key : path.subList(0, path.size() - 1)) {
                parents.add(node);
                Object next = node.get(key);
                if (!(next instanceof Map)) {
                    next = new TreeMap<String, Object>(Mapper.KEY_ORDER);
                    node.put(key, next);
                }
                node = (Map<String, Object>) next;
            }
            String last = path.get(path.size() - 1);
            if (tree == null) {
                node.remove(last);
                // A node with no children does not exist: remove the emptied parents too.
                for (int i = parents.size() - 1; i >= 0 && node.isEmpty(); i--) {
                    parents.get(i).remove(path.get(i));
                    node = parents.get(i);
                }
            } else {
                node.put(last, tree);
            }
        }
        for (Query.Registration registration : new ArrayList<>(registrations)) {
            // Delivers after every overlapping write, even one that leaves the value unchanged;
            // the SDK raises value events only when the data changes.
            if (registration.overlaps(path)) {
                deliver(registration);
            }
        }
    }

    synchronized void register(Query.Registration registration) {
        registrations.add(registration);
        deliver(registration);
    }

    /**
     * Removes this listener at every path it was added to; the SDK's removeEventListener acts only
     * on the query it is called on.
     */
    synchronized void unregister(ValueEventListener listener) {
        for (Iterator<Query.Registration> it = registrations.iterator(); it.hasNext(); ) {
            if (it.next().listener == listener) {
                it.remove();
            }
        }
    }

    /** Listeners are called on the main thread, with the value at their path at that time. */
    private void deliver(final Query.Registration registration) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                synchronized (FirebaseDatabase.this) {
                    if (!registrations.contains(registration)) {
                        return;
                    }
                }
                registration.listener.onDataChange(registration.snapshot());
            }
        });
    }

    private static Object fromJson(Object json) throws org.json.JSONException {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new TreeMap<>(Mapper.KEY_ORDER);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                Object value = fromJson(object.get(key));
                if (value != null) {
                    map.put(key, value);
                }
            }
            return map.isEmpty() ? null : map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(fromJson(array.get(i)));
            }
            return Mapper.toTree(list);
        }
        return json == JSONObject.NULL ? null : Mapper.toTree(json);
    }
}
