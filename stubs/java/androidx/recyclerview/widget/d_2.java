// Stand-in for androidx DividerItemDecoration (renamed d_2): the list draws its own dividers.
package androidx.recyclerview.widget;

import android.content.Context;

public class d_2 {
    public d_2(Context context, int orientation) {
    }
}
