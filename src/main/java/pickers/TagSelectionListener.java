package pickers;

import java.util.List;

/**
 * Hears the OK and Cancel of an option dialog, with the ids of the options checked.
 */
public interface TagSelectionListener {
    void onDialogPositiveClick(OptionDialogFragment caller, List<Integer> selectedIds);

    /**
     * On Cancel the ids are those the dialog was opened with.
     */
    void onDialogNegativeClick(OptionDialogFragment caller, List<Integer> selectedIds);
}
