// Stand-in for the ads SDK's AdError: a code, a domain and a message.
package com.google.android.gms.ads;

public class AdError {
    public final int code;
    public final String domain;
    public final String message;

    public AdError(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getDomain() {
        return domain;
    }

    public String getMessage() {
        return message;
    }
}
