// Stand-in for androidx ContextCompat (renamed h0.a_2).
package h0;

import android.content.Context;

public class a_2 {
    /** getColor */
    public static int c(Context context, int colorRes) {
        return context.getColor(colorRes);
    }
}
