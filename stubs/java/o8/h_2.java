// Stand-in for the Firebase components library's ComponentFactory (renamed o8.h_2).
package o8;

public interface h_2<T> {
    T a(e_2 container);
}
