// Stand-in for androidx.fragment.app.Fragment over the framework's android.app.Fragment: adds
// the members that the framework's lacks.
package androidx.fragment.app;

import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public class Fragment extends android.app.Fragment {
    public final List<ActivityResultCallback<ActivityResult>> resultCallbacks = new ArrayList<>();

    /** The arguments; an empty Bundle when none were set. */
    public Bundle requireArguments() {
        // androidx throws IllegalStateException when no arguments are set, but this returns an
        // empty Bundle instead.
        return getArguments() != null ? getArguments() : new Bundle();
    }

    /** The launcher starts the activity for a result that reaches the callback. */
    public ActivityResultLauncher<Intent> registerForActivityResult(
            ActivityResultContracts.StartActivityForResult contract,
            ActivityResultCallback<ActivityResult> callback) {
        resultCallbacks.add(callback);
        int requestCode = resultCallbacks.size() - 1;
        return intent -> startActivityForResult(intent, requestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).onActivityResult(new ActivityResult(resultCode, data));
        }
    }
}
