// Stand-in for the Firebase Functions call failure.
package com.google.firebase.functions;

public class FirebaseFunctionsException extends Exception {
    /**
     * No error code is kept, unlike Firebase's exception, which carries one.
     */
    public FirebaseFunctionsException(String message, Throwable cause) {
        super(message, cause);
    }
}
