/*
 * Sets up the home screen and runs start-up through the Controller application object: services
 * and speech start first, then the names load, and the book screen appears once the name map has
 * entries. When stored names exist, the controller is initialised without a listener and the book
 * shows at once; otherwise this activity is passed in and onSessionReady shows the book later.
 * Each bottom item replaces the content container with a new fragment.
 */
package xyz.lorsara.android.apps.calmenix;

import android.app.Fragment;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import calmenix.data.NameStore;

import xyz.lorsara.android.apps.calmenix.controllers.Controller;
import xyz.lorsara.android.apps.calmenix.views.BookFragment;
import xyz.lorsara.android.apps.calmenix.views.SettingsFragment;
import xyz.lorsara.android.apps.calmenix.views.TrendingFragment;

/**
 * The start: sets the services and speech going, loads the names (from the server on the first
 * start) and then shows the book. The bottom items switch between the screens.
 */
public class HomeActivity extends AppCompatActivity implements Controller.SessionListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        setActionBar((Toolbar) findViewById(R.id.toolbar));
        BottomNavigationView navView = findViewById(R.id.nav_view);
        navView.setOnItemSelectedListener(this::showScreen);
        // The Up arrow shows while there is a screen to go back to, and goes back.
        getFragmentManager().addOnBackStackChangedListener(
                () -> getSupportActionBar().setDisplayHomeAsUpEnabled(getFragmentManager().getBackStackEntryCount() > 0));

        Controller controller = (Controller) getApplication();
        controller.initServices();
        controller.initTextToSpeech();
        String dir = getFilesDir().getPath();
        if (NameStore.hasNames(dir)) {
            controller.init(null, dir, false);
            showBook();
        } else {
            controller.init(this, dir, false);
        }
    }

    @Override
    public void onSessionReady(boolean releaseNotification) {
        showBook();
    }

    /** Shows the book once the names are there. */
    public void showBook() {
        Controller controller = (Controller) getApplication();
        // An empty map means no names were loaded, so the book stays hidden and setReady is not
        // called.
        if (!controller.nameMap.isEmpty()) {
            controller.setReady(true);
            BottomNavigationView navView = findViewById(R.id.nav_view);
            navView.getOrCreateBadge(R.id.nav_bar_item_bookmark).setNumber(controller.getBookmarkCount());
            // Selecting the item fires the item listener, which runs showScreen and puts the book
            // in the container.
            navView.setSelectedItemId(R.id.nav_bar_item_bookmark);
        }
    }

    public boolean showScreen(int itemId) {
        Fragment screen;
        if (itemId == R.id.nav_bar_item_bookmark) {
            screen = new BookFragment();
        } else if (itemId == R.id.nav_bar_item_trending) {
            screen = new TrendingFragment();
        } else if (itemId == R.id.nav_bar_item_settings) {
            screen = new SettingsFragment();
        } else {
            // Returning false tells the navigation view not to mark the item as selected.
            return false;
        }
        // replace drops whatever screen is in the container, and the transaction is not added to
        // the back stack.
        getFragmentManager().beginTransaction().replace(R.id.home_container, screen).commit();
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        ((Controller) getApplication()).shutdownSpeech();
        super.onDestroy();
    }
}
