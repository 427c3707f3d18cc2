// Stand-in for the ads SDK's AdRequest (renamed g4.f_2) and its builder (a_2, c() builds).
package g4;

public class f_2 {
    public static class a_2 {
        public f_2 c() {
            return new f_2();
        }
    }
}
