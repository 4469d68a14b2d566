// Stand-in for com.google.firebase.database.ValueEventListener (the Realtime Database client isn't served here).
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot snapshot);

    void onCancelled(DatabaseError error);
}
