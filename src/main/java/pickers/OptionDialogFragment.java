/*
 * Builds a multi-choice AlertDialog from a string-array resource chosen by the subclass,
 * pre-checking the ids given to withSelection, which must run before the dialog is created. The
 * target fragment must implement TagSelectionListener: OK sends it the checked positions in
 * ascending order, and Cancel sends the list it started with.
 */
package pickers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the option dialogs: a multi-choice list of labels whose ids are their positions. OK
 * answers the target fragment with the checked ids, Cancel with the ids it started with.
 */
public abstract class OptionDialogFragment extends DialogFragment {
    public static final String ARG_SELECTED = "selected";

    /** The string array of the labels. */
    public abstract int getLabels();

    public abstract int getTitle();

    public Context getDialogContext() {
        return getActivity();
    }

    public OptionDialogFragment withSelection(List<Integer> selectedIds) {
        Bundle args = new Bundle();
        // Bundle takes only an ArrayList of Integer, hence the copy; the arguments are kept when
        // the fragment is re-created.
        args.putIntegerArrayList(ARG_SELECTED, new ArrayList<>(selectedIds));
        setArguments(args);
        return this;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] labels = getResources().getStringArray(getLabels());
        List<Integer> selectedIds = getArguments().getIntegerArrayList(ARG_SELECTED);
        boolean[] checked = new boolean[labels.length];
        for (int id : selectedIds) {
            // Each id is used as an index into the labels, so an id at or beyond labels.length
            // throws ArrayIndexOutOfBoundsException.
            checked[id] = true;
        }
        // A target that is not a listener makes this cast throw ClassCastException; a null target
        // casts fine but throws NullPointerException only when a button is pressed.
        TagSelectionListener listener = (TagSelectionListener) getTargetFragment();
        return new AlertDialog.Builder(getActivity())
                .setTitle(getTitle())
                .setMultiChoiceItems(labels, checked, (dialog, which, isChecked) -> checked[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    List<Integer> ids = new ArrayList<>();
                    // The result is rebuilt by scanning positions, so if 2 and then 0 were checked
                    // the list is [0, 2].
                    for (int id = 0; id < checked.length; id++) {
                        if (checked[id]) {
                            ids.add(id);
                        }
                    }
                    listener.onDialogPositiveClick(this, ids);
                })
                .setNegativeButton(android.R.string.cancel,
                        (dialog, which) -> listener.onDialogNegativeClick(this, selectedIds))
                .create();
    }
}
