// Stand-in for the StartActivityForResult contract (renamed d.c_2): an intent in, an
// ActivityResult out.
package d;

public class c_2 {
}
