// Stand-in for androidx.activity.result.ActivityResultCallback (renamed b_2).
package androidx.activity.result;

public interface b_2<O> {
    void a(O result);
}
