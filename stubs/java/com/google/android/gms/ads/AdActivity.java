// Stand-in for the ads SDK's full-screen ad activity: a plain activity that shows nothing.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
