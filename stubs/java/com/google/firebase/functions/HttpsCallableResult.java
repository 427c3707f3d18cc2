// Stand-in for the Firebase Functions HttpsCallableResult: the data a function answered with.
package com.google.firebase.functions;

public class HttpsCallableResult {
    public final Object data;

    public HttpsCallableResult(Object data) {
        this.data = data;
    }

    public Object getData() {
        return data;
    }
}
