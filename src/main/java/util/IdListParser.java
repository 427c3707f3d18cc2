package util;

import android.app.AlertDialog;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import model.Gender;
import model.NameEntry;
import model.NameFilter;

/**
 * Reads the comma-separated id lists of the names data and filters names by their ids.
 */
public final class IdListParser {
    /** "1,3" gives [1, 3]; an empty string gives an empty list. */
    public static List<Integer> parse(String ids) {
        List<Integer> list = new ArrayList<>();
        for (String id : ids.split(",")) {
            // Blank pieces are skipped, so "1,,3" and " 1, 3 " both give [1, 3].
            if (!id.trim().isEmpty()) {
                // A piece that is not a whole number throws NumberFormatException.
                list.add(Integer.parseInt(id.trim()));
            }
        }
        return list;
    }

    /** True when the two lists share an id. */
    public static boolean matches(List<Integer> filterIds, List<Integer> ids) {
        // False when either list is empty, so an empty filter list matches no name.
        for (Integer id : ids) {
            if (filterIds.contains(id)) {
                return true;
            }
        }
        return false;
    }

    /** Leaves out the names whose id is in the list. */
    public static List<NameEntry> filterByIds(List<NameEntry> names, List<String> ids) {
        List<NameEntry> result = new ArrayList<>();
        for (NameEntry name : names) {
            // Kept names stay in their input order.
            if (!ids.contains(name.getId())) {
                result.add(name);
            }
        }
        return result;
    }

    /** Keeps the names of the filter's gender (All passes every gender) that match its origins and religions. */
    public static List<NameEntry> applyFilter(List<NameEntry> names, NameFilter filter) {
        List<NameEntry> result = new ArrayList<>();
        for (NameEntry name : names) {
            // A name must match on gender, origins and religions together. Empty origin or
            // religion lists in the filter let no name through.
            if ((filter.getGender() == Gender.All || name.getGender() == filter.getGender())
                    && matches(filter.getOrigins(), name.getOrigins())
                    && matches(filter.getReligions(), name.getReligions())) {
                result.add(name);
            }
        }
        return result;
    }

    /** Shows a dialog with a title, a message and one button that closes it. */
    public static void showMessageDialog(Context context, String title, String message, String buttonText) {
        // A null listener makes the button only close the dialog.
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(buttonText, null)
                .show();
    }
}
