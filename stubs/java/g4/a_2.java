// Stand-in for the ads SDK's AdError (renamed g4.a_2): a code, a domain and a message.
package g4;

public class a_2 {
    public final int code;
    public final String domain;
    public final String message;

    public a_2(int code, String domain, String message) {
        this.code = code;
        this.domain = domain;
        this.message = message;
    }

    public int a() {
        return code;
    }

    public String b() {
        return domain;
    }

    public String c() {
        return message;
    }
}
