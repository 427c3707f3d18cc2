/*
 * Supplies the religion labels and title to the shared multi-choice dialog; newInstance sets the
 * starting selection, and the caller must still set a target fragment to hear the answer.
 */
package xyz.lorsara.android.apps.calmenix.dialogs;

import java.util.ArrayList;

import pickers.OptionDialogFragment;

import xyz.lorsara.android.apps.calmenix.R;

/**
 * The religion picker.
 */
public class ReligionDialogFragment extends OptionDialogFragment {
    public static ReligionDialogFragment newInstance(ArrayList<Integer> religionIds) {
        ReligionDialogFragment dialog = new ReligionDialogFragment();
        dialog.withSelection(religionIds);
        return dialog;
    }

    @Override
    public int getLabels() {
        return R.array.religions;
    }

    @Override
    public int getTitle() {
        return R.string.dialog_religion_title;
    }
}
