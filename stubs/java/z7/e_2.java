// Stand-in for FirebaseApp (renamed z7.e_2): keeps the application context that the other
// stand-ins read their settings from.
package z7;

import android.content.Context;

public class e_2 {
    public static e_2 instance;
    public final Context context;

    public e_2(Context context) {
        this.context = context;
    }

    /** initializeApp */
    public static synchronized e_2 q(Context context) {
        if (instance == null) {
            instance = new e_2(context.getApplicationContext());
        }
        return instance;
    }
}
