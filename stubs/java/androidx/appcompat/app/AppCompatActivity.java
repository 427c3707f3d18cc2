// Stand-in for androidx.appcompat.app.AppCompatActivity over the framework's Activity.
package androidx.appcompat.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    /**
     * This always returns a new wrapper and never null, unlike AppCompat, which gives null when
     * there is no action bar.
     */
    public ActionBar getSupportActionBar() {
        return new ActionBar(getActionBar());
    }
}
