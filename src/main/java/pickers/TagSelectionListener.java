package pickers;

import java.util.List;

/**
 * Hears the OK and Cancel of an option dialog, with the ids of the options checked.
 */
public interface TagSelectionListener {
    void onDialogPositiveClick(t6.b_2 caller, List<Integer> selectedIds);

    void onDialogNegativeClick(t6.b_2 caller, List<Integer> selectedIds);
}
