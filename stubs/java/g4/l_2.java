// Stand-in for the ads SDK's LoadAdError (renamed g4.l_2).
package g4;

public class l_2 extends a_2 {
    public l_2(int code, String domain, String message) {
        super(code, domain, message);
    }
}
