// Stand-in for the Firebase Functions HttpsCallableResult (renamed n9.u_2): the data a function
// answered with.
package n9;

public class u_2 {
    public final Object data;

    public u_2(Object data) {
        this.data = data;
    }

    /** getData */
    public Object a() {
        return data;
    }
}
