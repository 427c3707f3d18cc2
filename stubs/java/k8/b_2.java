// Stand-in for the Play Integrity App Check provider factory (renamed k8.b_2): a plain marker.
package k8;

public class b_2 {
    public static final b_2 instance = new b_2();

    public static b_2 b() {
        return instance;
    }
}
