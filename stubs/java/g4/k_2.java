// Stand-in for the ads SDK's FullScreenContentCallback (renamed g4.k_2): b dismissed, c failed to
// show, e shown.
package g4;

public abstract class k_2 {
    public void b() {
    }

    public void c(a_2 adError) {
    }

    public void e() {
    }
}
