package pickers;

import android.app.Fragment;
import android.content.Context;

import java.util.List;

import xyz.lorsara.android.apps.calmenix.R;

/**
 * The origin picker.
 */
public class TagPicker extends OptionDialogFragment {
    public TagPicker() {
    }

    /**
     * The context is not kept; this makes the same picker as the no-argument constructor.
     */
    public TagPicker(Context context) {
    }

    @Override
    public int getLabels() {
        return R.array.origins;
    }

    @Override
    public int getTitle() {
        return R.string.dialog_origin_title;
    }

    /** Shows the picker with these origins checked; the target fragment hears the answer. */
    public void show(Fragment target, List<Integer> selectedIds) {
        // Arguments and target are set before show, since the dialog reads both when it is
        // created.
        withSelection(selectedIds);
        setTargetFragment(target, 0);
        show(target.getFragmentManager(), "dialog_origin");
    }
}
