// Stand-in for androidx.activity.result.ActivityResultLauncher (renamed c_2).
package androidx.activity.result;

public interface c_2<I> {
    /** launch */
    void a(I input);
}
