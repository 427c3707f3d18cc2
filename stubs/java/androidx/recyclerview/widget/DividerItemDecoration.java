// Stand-in for androidx DividerItemDecoration: the list draws its own dividers.
package androidx.recyclerview.widget;

import android.content.Context;

public class DividerItemDecoration {
    /**
     * Draws nothing, unlike androidx.
     */
    public DividerItemDecoration(Context context, int orientation) {
    }
}
