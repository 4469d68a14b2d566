// Stand-in for com.google.firebase.database.DatabaseError (the Realtime Database client isn't served here;
// the in-process tree never fails a read, so none is ever made).
package com.google.firebase.database;

public class DatabaseError {

    private DatabaseError() {
    }
}
