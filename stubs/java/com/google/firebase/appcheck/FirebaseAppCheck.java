// Stand-in for Firebase App Check: keeps the installed provider factory; no attestation is made.
package com.google.firebase.appcheck;

import com.google.firebase.appcheck.playintegrity.PlayIntegrityAppCheckProviderFactory;

public class FirebaseAppCheck {
    public static final FirebaseAppCheck instance = new FirebaseAppCheck();
    public PlayIntegrityAppCheckProviderFactory providerFactory;

    public static FirebaseAppCheck getInstance() {
        return instance;
    }

    /**
     * The factory is only stored, and no App Check token is ever requested.
     */
    public void installAppCheckProviderFactory(PlayIntegrityAppCheckProviderFactory factory) {
        providerFactory = factory;
    }
}
