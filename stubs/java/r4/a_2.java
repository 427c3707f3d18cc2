// Stand-in for the ads SDK's InterstitialAd (renamed r4.a_2): no ad service is reached, so every
// load answers a no-fill error and no ad is ever shown.
package r4;

import android.content.Context;

import g4.f_2;
import g4.k_2;
import g4.l_2;

public abstract class a_2 {
    public static final int ERROR_CODE_NO_FILL = 3;

    /** load */
    public static void b(Context context, String adUnitId, f_2 request, b_2 callback) {
        callback.a(new l_2(ERROR_CODE_NO_FILL, "com.google.android.gms.ads", "No fill."));
    }

    /** setFullScreenContentCallback */
    public abstract void c(k_2 callback);

    /** show */
    public abstract void e(android.app.Activity activity);
}
