// Stand-in for the material BadgeDrawable (renamed i6.a_2): a number shown after its item's label.
package i6;

import android.widget.TextView;

public class a_2 {
    public final TextView item;
    public final CharSequence label;
    public int number;

    public a_2(TextView item) {
        this.item = item;
        this.label = item.getText();
    }

    /** setNumber */
    public void x(int number) {
        this.number = number;
        item.setText(label + " " + number);
    }

    /** getNumber */
    public int k() {
        return number;
    }
}
