package com.google.firebase.database;

/**
 * Stand-in: the in-memory tree never cancels a listener, so no instance is made.
 */
public class DatabaseError {
}
