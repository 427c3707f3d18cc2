package xyz.lorsara.android.apps.calmenix;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Looper;
import android.widget.ListView;
import android.widget.Toolbar;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import model.NameFilter;
import server.ReplacementServer;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

/** Runs the replacement server in this JVM and waits for the app's background work. */
public final class TestHost {
    /**
     * These are origin ids 0 to 12, used to select every option in the origin dialog.
     */
    public static final int[] ALL_ORIGINS = {0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12};

    public static void startServer() {
        try {
            // The data directory is resolved against the working directory the tests run in.
            ReplacementServer.start(ReplacementServer.PORT, Paths.get("stubs/server/data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Opens the app as its launcher does and waits for the first dialog (it asks for origins). */
    public static HomeActivity startApp() {
        startServer();
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The dialog appears only after background start-up work, so one idle pass is not enough.
        await(() -> ShadowDialog.getLatestDialog() != null);
        return activity;
    }

    /** Checks exactly these options in the latest option dialog and presses OK. */
    public static void answerDialog(int... ids) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView list = dialog.getListView();
        // Clicks only rows whose checked state differs, so each option ends up checked exactly
        // when its index is in ids.
        for (int id = 0; id < list.getCount(); id++) {
            final int option = id;
            boolean wanted = java.util.Arrays.stream(ids).anyMatch(i -> i == option);
            list.getAdapter().getView(id, null, list); // as when scrolled into view: marks a checked row
            if (list.isItemChecked(id) != wanted) {
                list.performItemClick(null, id, id);
            }
        }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the posted main-thread work so the answer is applied before the caller checks it.
        idle();
    }

    /** Picks an item of the toolbar's menu. */
    public static void menu(Activity activity, int itemId) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(itemId, 0);
        idle();
    }

    /** The name filter as saved. */
    public static NameFilter savedFilter(Controller controller) {
        return NameFilter.parse(controller.getPreferences().getString(
                controller.getString(R.string.preference_name_filter), ""));
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds, for 20 seconds at most. */
    public static void await(BooleanSupplier condition) {
        // Gives up after 20 000 ms of wall-clock time.
        long end = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("Timed out");
            }
            // Runs callbacks posted to the main looper. The sleep gives background threads time to
            // post them.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // Restores the interrupt flag. Waiting goes on until the condition holds or the
                // time runs out.
                Thread.currentThread().interrupt();
            }
        }
    }
}
