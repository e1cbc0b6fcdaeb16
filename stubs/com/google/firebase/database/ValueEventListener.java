package com.google.firebase.database;

/**
 * Stand-in: told of a path's data.
 */
public interface ValueEventListener {

    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
