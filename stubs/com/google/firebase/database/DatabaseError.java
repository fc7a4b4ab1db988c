/*
 * Stand-in for the Firebase Realtime Database error (see FirebaseDatabase). The in-memory tree
 * never cancels a listener, so none is made.
 */
package com.google.firebase.database;

public class DatabaseError {
    private DatabaseError() {
    }
}
