// Stand-in for FirebaseApp: keeps the application context that the other stand-ins read their
// settings from.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {
    public static FirebaseApp instance;
    public final Context context;

    public FirebaseApp(Context context) {
        this.context = context;
    }

    /**
     * No FirebaseOptions are read here, so this never gives null, which Firebase can.
     */
    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) {
            instance = new FirebaseApp(context.getApplicationContext());
        }
        return instance;
    }
}
