// Stand-in for Firebase App Check (renamed g8.e_2): keeps the installed provider factory; no
// attestation is made.
package g8;

import k8.b_2;

public class e_2 {
    public static final e_2 instance = new e_2();
    public b_2 providerFactory;

    public static e_2 c() {
        return instance;
    }

    public void e(b_2 factory) {
        providerFactory = factory;
    }
}
