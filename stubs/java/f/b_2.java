// Stand-in for AppCompatActivity (renamed f.b_2) over the framework's Activity; K() gives its
// action bar.
package f;

import android.app.Activity;

public class b_2 extends Activity {
    /** getSupportActionBar */
    public a_2 K() {
        return new a_2(getActionBar());
    }
}
