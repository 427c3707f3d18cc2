// Stand-in for the Play services OnCompleteListener (renamed e6.c_2).
package e6;

public interface c_2<T> {
    void a(g_2<T> task);
}
