// Stand-in for androidx.activity.result.ActivityResultLauncher.
package androidx.activity.result;

/**
 * An interface here; androidx declares an abstract class that also has unregister().
 */
public interface ActivityResultLauncher<I> {
    void launch(I input);
}
