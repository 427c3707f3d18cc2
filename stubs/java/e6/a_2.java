// Stand-in for the Play services Continuation (renamed e6.a_2).
package e6;

public interface a_2<T, R> {
    R a(g_2<T> task) throws Exception;
}
