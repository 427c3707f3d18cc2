// Stand-in for the ads SDK's InterstitialAdLoadCallback (renamed r4.b_2): a failed, b loaded.
package r4;

import g4.l_2;

public abstract class b_2 {
    public void a(l_2 adError) {
    }

    public void b(a_2 ad) {
    }
}
