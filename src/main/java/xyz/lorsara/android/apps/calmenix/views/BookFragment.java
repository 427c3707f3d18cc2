/*
 * Shows the name book as letter pages: twenty-six A to Z tabs are linked to a ViewPager whose
 * BookPagerAdapter supplies the section pages. The toolbar search, gender toggle, origin picker
 * and religion dialog write into the controller's shared name filter. They then call
 * refreshBookList to push that filter to the current or chosen page, and all but the search also
 * save the filter. Origin and religion choices come back through the dialog callbacks, which
 * reopen a dialog while its list stays empty. A static interstitial ad is loaded on the first view
 * creation and shown when the share activity returns.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.app.Activity;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.SearchView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.ArrayList;
import java.util.List;

import app.names.BookPagerAdapter;

import pickers.OptionDialogFragment;
import pickers.TagSelectionListener;
import pickers.TagPicker;

import model.Gender;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;
import xyz.lorsara.android.apps.calmenix.dialogs.ReligionDialogFragment;

public class BookFragment extends Fragment implements Toolbar.OnMenuItemClickListener,
        SearchView.OnQueryTextListener, CompoundButton.OnCheckedChangeListener,
        TagSelectionListener, MaterialButtonToggleGroup.OnButtonCheckedListener
{
    /**
     * Shared by all instances and set when the first load request is made, so later view creations
     * skip requesting another ad while this flag stays true.
     */
    public static boolean adRequested;
    /**
     * Holds the most recently loaded interstitial, or null when none has loaded or the last load
     * or show failed; the load callbacks replace it through setInterstitialAd.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Holds the tab labels in tab order, so tab index 0 is 'A' and 25 is 'Z'; onQueryTextChange
     * also uses this array to turn a one-letter query into a tab index.
     */
    public char[] alphabet = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    /**
     * Per-instance monitor that guards the check-and-set of adRequested in onCreateView.
     */
    public final Object lock = new Object();
    public BookPagerAdapter sectionAdapter;
    public ViewPager viewPager;
    public ActivityResultLauncher<Intent> intentLauncher;
    public BookFragment ()
    {
        // A result launcher must be registered before the fragment is created, so it is done in
        // the constructor; shareBookmarkNames launches through it and onShareResult receives the
        // outcome.
        intentLauncher = registerForActivityResult (new ActivityResultContracts.StartActivityForResult(), (result) -> { onShareResult (result); });
    }
    /**
     * Static setter used by the ad callbacks, which store into the shared field rather than into
     * any instance; it returns the value passed in.
     */
    public static InterstitialAd setInterstitialAd (InterstitialAd interstitialAd)
    {
        BookFragment.interstitialAd = interstitialAd;
        return interstitialAd;
    }
    @Override
    public void onCreate (Bundle savedInstanceState)
    {
        super.onCreate (savedInstanceState);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onCreate.entry");
        // Makes the framework call onCreateOptionsMenu, which builds the search field and gender
        // toggle in the toolbar.
        setHasOptionsMenu (true);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onCreate.exit");
    }

    @Override
    public void onActivityCreated (Bundle savedInstanceState)
    {
        super.onActivityCreated (savedInstanceState);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onActivityCreated.entry");
        Toolbar toolbarBook;
        // The toolbar belongs to the activity layout, so it is looked up there; this fragment then
        // receives its item clicks in onMenuItemClick.
        toolbarBook = getActivity ().findViewById (R.id.toolbar);
        toolbarBook.setOnMenuItemClickListener(this);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onActivityCreated.exit");

    }
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState)
    {
        super.onViewCreated (view, savedInstanceState);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onViewCreated.entry");

        // get the controller from application context
        final Controller controller = (Controller)getContext ().getApplicationContext ();
        // Clears any search text left from an earlier view, so the new pages start unsearched.
        controller.getCurrentNameFilter ().setQuery ("");
        // create an adapter with the fragment manager and filter
        sectionAdapter = new BookPagerAdapter (getChildFragmentManager (),
                controller.getCurrentNameFilter ());
        viewPager = view.findViewById (R.id.section_container);
        viewPager.setAdapter (sectionAdapter);

        TabLayout tabs = view.findViewById(R.id.tabs);
        // These two listeners link tabs and pager both ways: swiping moves the tab indicator, and
        // tapping a tab moves the pager.
        viewPager.addOnPageChangeListener (new TabLayout.TabLayoutOnPageChangeListener(tabs));
        tabs.addOnTabSelectedListener (new TabLayout.ViewPagerOnTabSelectedListener(viewPager));
        tabs.addOnTabSelectedListener (new TabLayout.OnTabSelectedListener ()
        {
            @Override
            public void onTabReselected (TabLayout.Tab tab)
            {

            }

            @Override
            public void onTabSelected (TabLayout.Tab tab)
            {
                // Pushes the current filter into the newly selected section, so a page reached by
                // tab shows the latest gender, origin, religion and query settings.
                refreshBookList (controller, tab.getPosition ());
            }

            @Override
            public void onTabUnselected (TabLayout.Tab tab)
            {

            }
        });


        // ask the user to select origins when none is selected
        if (controller.getCurrentNameFilter ().getOrigins ().isEmpty ())
        {
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onViewCreated1");
            // The picker's answer comes back through onDialogPositiveClick or
            // onDialogNegativeClick, which reopen it while the origin list is still empty.
            showOriginDialog ();
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onViewCreated2");
        }
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onViewCreated.exit");
    }

    @Override
    public void onCreateOptionsMenu (Menu menu, MenuInflater inflater)
    {
        // The menu is cleared after the superclass call and rebuilt from the book and common
        // resources, so repeated calls don't stack duplicate items.
        super.onCreateOptionsMenu (menu, inflater);
        // Clear the menu
        menu.clear ();

        // add menu
        inflater.inflate(R.menu.book, menu);
        inflater.inflate(R.menu.common, menu);

        Controller controller = (Controller)getContext ().getApplicationContext ();
        // The gender toggle lives inside the action view of the gender menu item, so it is reached
        // through that view.
        final MaterialButtonToggleGroup toggleGroup =
                (MaterialButtonToggleGroup)menu.findItem (R.id.action_gender_toggle)
                        .getActionView ().findViewById (R.id.toggle_gender_group);

        Gender gender = controller.getCurrentNameFilter ().getGender ();

        // The saved gender is restored before the listener is attached, so this first check does
        // not trigger onButtonChecked with its refresh and save.
        toggleGroup.clearChecked ();
        if (gender == Gender.All)
            toggleGroup.check (R.id.toggle_gender_all);
        else if (gender == Gender.Boy)
            toggleGroup.check (R.id.toggle_gender_boy);
        else if (gender == Gender.Girl)
            toggleGroup.check (R.id.toggle_gender_girl);

        toggleGroup.addOnButtonCheckedListener (this);

        final MaterialButton buttonAll
                = toggleGroup.findViewById (R.id.toggle_gender_all);
        final MaterialButton buttonBoy
                = toggleGroup.findViewById (R.id.toggle_gender_boy);
        final MaterialButton buttonGirl
                = toggleGroup.findViewById (R.id.toggle_gender_girl);
        // Each gender button sends its own view id to the group's check call, so these ids must
        // match the cases in onButtonChecked.
        View.OnClickListener listener = new View.OnClickListener ()
        {
            @Override
            public void onClick (View v)
            {
                toggleGroup.check (v.getId ());
            }
        };
        buttonAll.setOnClickListener (listener);
        buttonBoy.setOnClickListener (listener);
        buttonGirl.setOnClickListener (listener);

        final SearchView searchView = (SearchView)menu.findItem(R.id.action_name_search).getActionView();
        searchView.setQueryHint (getString (R.string.fb_toolbar_search));
        searchView.setOnQueryTextListener (this);
        // An unlimited maximum width lets the expanded search field take the full toolbar width.
        searchView.setMaxWidth (Integer.MAX_VALUE);
        searchView.setFocusableInTouchMode (true);
        searchView.setOnQueryTextFocusChangeListener (new View.OnFocusChangeListener ()
        {
            @Override
            public void onFocusChange (View v, boolean hasFocus)
            {
                // Collapses the search field back to its icon once it loses focus.
                if (!hasFocus)
                    searchView.setIconified (true);
            }
        });
    }

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {

        FirebaseCrashlytics.getInstance ().log ("BookFragment.onCreateView.entry");
        View view =  inflater.inflate (R.layout.fragment_book, container, false);
        getActivity ().setTitle ("");

        // add alphabet to tabs
        TabLayout tabs = view.findViewById(R.id.tabs);
        TabLayout.Tab tab;
        // Adds one tab per letter in array order, so tab position i carries alphabet[i]; the page
        // listeners link tabs and pages by position.
        for (int i=0; i < alphabet.length; i++)
        {
            tab = tabs.newTab ();
            tab.setText (String.valueOf(alphabet[i]));
            tabs.addTab (tab);
        }

        FloatingActionButton newNameButton = view.findViewById(R.id.fab_new_name);
        newNameButton.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick (View view)
            {
                // Opens the name screen with isFromNewName set to true, replacing the home
                // container and pushing onto the back stack so Back returns to the book.
                NameFragment nameFragment = new NameFragment ();
                FragmentTransaction transaction = getFragmentManager ().beginTransaction ();
                transaction.addToBackStack (null);

                Bundle args = new Bundle();
                args.putBoolean ("isFromNewName",true);
                nameFragment.setArguments (args);
                transaction.replace (R.id.home_container, nameFragment).commit ();
            }
                                        });

        synchronized (lock)
        {
            // A load starts only on the first view creation with no cached ad. adRequested is set
            // first, so a later creation skips the load even if this one is still pending or has
            // failed.
            if (!adRequested && interstitialAd == null)
            {
                adRequested = true;
                loadInterstitialAd ();
            }
        }
        FirebaseCrashlytics.getInstance ().log ("BookFragment.onCreateView.exit");

        return view;
    }

    // override to implement string query listener
    @Override
    public boolean onQueryTextSubmit (String query)
    {
        // Do nothing and let parent fragment or activity handle this event
        return false;
    }
    @Override
    public boolean onQueryTextChange (String query)
    {
        // The query can arrive after the fragment is detached; with no context there is no
        // controller to update, so the change is ignored.
        Context context = getContext ();
        if(context != null)
        {
            Controller controller = (Controller)context.getApplicationContext ();
            controller.getCurrentNameFilter ().setQuery (query);



            // A single character jumps to its letter's section: for "b", toUpperCase gives "B",
            // indexOf returns 1, and tab and page 1 are selected and refreshed. A character
            // outside A to Z gives -1, which the refresh resolves to whatever page the pager is
            // then on. Empty or longer queries only refresh the current page.
            if (query.length () == 1)
            {
                int position = new String(alphabet).indexOf(query.toUpperCase ());
                TabLayout tabs = getActivity ().findViewById(R.id.tabs);
                tabs.setScrollPosition (position, 0, true);
                viewPager.setCurrentItem (position);
                refreshBookList (controller, position);
            }
            else
                refreshBookList (controller, -1);
        }

        return false;
    }
    @Override
    public void onCheckedChanged (CompoundButton buttonView, boolean isChecked)
    {
        Controller controller = (Controller)getContext ().getApplicationContext ();
        Gender g;
        // A checked state maps to Girl and an unchecked one to Boy; the change is pushed to the
        // current page and then saved.
        if (isChecked)
            g = Gender.Girl;
        else
            g = Gender.Boy;
        controller.getCurrentNameFilter ().setGender (g);

        refreshBookList (controller, -1);

        // store the current state
        controller.saveNameFilter ();
    }
    @Override
    public void onButtonChecked (MaterialButtonToggleGroup group, int checkedId, boolean isChecked)
    {
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // In a single-selection group, a switch fires an uncheck for the old button and a check
        // for the new one. Only the check is handled, so each switch refreshes and saves once.
        if (isChecked)
        {
            switch (checkedId)
            {
                case R.id.toggle_gender_all:
                    controller.getCurrentNameFilter ().setGender (Gender.All);
                    break;

                case R.id.toggle_gender_boy:
                    controller.getCurrentNameFilter ().setGender (Gender.Boy);
                    break;

                case R.id.toggle_gender_girl:
                    controller.getCurrentNameFilter ().setGender (Gender.Girl);
                    break;

                // An unknown id leaves the gender unchanged, but the page is still refreshed and
                // the filter saved.
                default:
                    break;
            }

            refreshBookList (controller, -1);

            // store the current state
            controller.saveNameFilter ();
        }
    }
    @Override
    public boolean onMenuItemClick (final MenuItem item)
    {
        // The share, religion and origin items are handled here; any other item returns false,
        // leaving it to other handlers.
        boolean consumed = true;
        switch (item.getItemId ()) {

            case R.id.action_share:
                // start the intent
                shareBookmarkNames ();
                break;

            case R.id.action_religion:
                showReligionDialog ();
                break;

            case R.id.action_origin:
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onMenuItemClick1");
                showOriginDialog ();
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onMenuItemClick2");
                break;

            default:
                consumed = false;
        }
        return consumed;
    }
    // refresh the given section, or the current one for -1
    public void refreshBookList (Controller controller, int position)
    {
        if(position == -1)
        {
            // update pager list and call function to refresh visible list
            position = viewPager.getCurrentItem ();
        }
        // The adapter gets the shared filter object itself, so every filter change made before
        // this call is what the page will show.
        sectionAdapter.updateFragment (position, controller.getCurrentNameFilter ());
    }
    private void onShareResult (final ActivityResult result)
    {
        // OK and cancelled results are treated alike: a loaded ad is shown and the next one is
        // requested; any other result code does nothing.
        if (result.getResultCode () == Activity.RESULT_OK)
        {
            if (interstitialAd != null)
                interstitialAd.show (getActivity ());
            loadInterstitialAd ();
        }
        else if (result.getResultCode () == Activity.RESULT_CANCELED)
        {
            if (interstitialAd != null)
                interstitialAd.show (getActivity ());
            loadInterstitialAd ();
        }
    }
    public final void loadInterstitialAd ()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        // The callbacks write to the static field, so the ad loaded here is shared with every
        // instance and with onShareResult.
        InterstitialAd.load(getActivity (), "", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad (LoadAdError adError)
                    {
                        // Handle the error
                        BookFragment.setInterstitialAd (null);
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain (),
                                adError.getCode (),
                                adError.getMessage ());
                    }

                    @Override
                    public void onAdLoaded (InterstitialAd ad)
                    {
                        // A loaded ad replaces any earlier one; its content callback clears the
                        // field only when showing fails.
                        BookFragment.setInterstitialAd (ad);
                        ad.setFullScreenContentCallback (new FullScreenContentCallback()
                        {
                            @Override
                            public void onAdDismissedFullScreenContent ()
                            {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent (AdError adError)
                            {
                                // Called when ad fails to show.
                                BookFragment.setInterstitialAd (null);
                            }

                            @Override
                            public void onAdShowedFullScreenContent ()
                            {
                            }
                        });
                    }
                });
    }
    // Share intent function
    public final void shareBookmarkNames ()
    {
        Controller controller = (Controller)getContext ().getApplicationContext ();

        String names = controller.getBookmarkedNamesText ();
        // With no bookmarks, a short toast explains the refusal instead of launching an empty
        // share.
        if (!names.isEmpty ())
        {
            // adding bookmarks and launching the intent
            Intent intent = new Intent();
            intent.setType("text/plain");
            intent.setAction(Intent.ACTION_SEND);
            // The bookmarked names text is inserted into the share message resource as its format
            // argument.
            intent.putExtra(Intent.EXTRA_TEXT, getString (R.string.fb_name_share_intent_message, names));
            // Launching through the registered launcher routes the result back to onShareResult.
            intentLauncher.launch (intent);
            FirebaseCrashlytics.getInstance ().log ("BookFragment-shareBookmarkNames-start");
            FirebaseCrashlytics.getInstance ().log ("BookFragment-shareBookmarkNames-end");

        }
        else
            Toast.makeText (getContext (), getString (R.string.fb_name_share_snackbar_message), Toast.LENGTH_SHORT).show();
    }
    // Origin and Religion checkbox handling code
    public void showOriginDialog ()
    {
        // <------ IMPORTANT. Get the controller with the global data ------>
        FirebaseCrashlytics.getInstance ().log ("BookFragment.showOriginDialog1");
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // The current origins are passed as the picker's starting selection.
        List<Integer> selectedList = controller.getCurrentNameFilter ().getOrigins ();
        FirebaseCrashlytics.getInstance ().log ("BookFragment.showOriginDialog2");

        // <------ IMPORTANT. Show the TagPicker ------>
        TagPicker picker = new TagPicker (getContext ());
        FirebaseCrashlytics.getInstance ().log ("BookFragment.showOriginDialog3");

        // pass this fragment to receive the selection
        picker.show (this, selectedList);
        FirebaseCrashlytics.getInstance ().log ("BookFragment.showOriginDialog4");
    }
    public void showReligionDialog ()
    {
        // Get current applied religion list
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // The religions are copied into a new list, so the dialog works on its own list rather
        // than the filter's.
        ReligionDialogFragment dialog = ReligionDialogFragment.newInstance
                (new ArrayList (controller.getCurrentNameFilter ().getReligions ()));
        // The target fragment lets the dialog route its choice back to this fragment's dialog
        // callbacks.
        dialog.setTargetFragment (this, 0);
        // The tag identifies the dialog in the fragment manager.
        dialog.show (getFragmentManager (), "dialog_religion");
    }
    @Override
    public void onDialogPositiveClick (OptionDialogFragment caller, List<Integer> selectedIds)
    {
        // fall back to the dialog's context if the fragment is not attached
        Context context = getContext ();
        // The fragment may be detached when the dialog answers, so the dialog's own context is
        // tried next. With neither, the event is reported to Crashlytics and dropped without
        // saving.
        if (context == null)
        {
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick-Context-This-Null");
            // get from Dialog
            context = caller.getDialogContext();
            if (context == null)
            {
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick-Context-Dialog-Null");
                FirebaseCrashlytics.getInstance ().recordException (new Exception ("BookFragment.onDialogPositiveClick-context is null."));
                return;
            }
            else
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick-Context-Dialog1 " + context.getClass ().getName ());
        }
        else
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick-Context-Dialog2 " + context.getClass ().getName ());

        Context appContext = context.getApplicationContext ();
        if(appContext == null)
            FirebaseCrashlytics.getInstance ().recordException (new Exception ("BookFragment.onDialogPositiveClick-AppContext is null."));

        Controller controller = (Controller)appContext;

        // The caller's type decides which list the ids belong to: TagPicker ids become origins,
        // and ReligionDialogFragment ids become religions.
        if (caller instanceof TagPicker)
        {
             // Set the tag selections to Application global data
            if (!selectedIds.isEmpty ())
            {
                // update global selected list
                controller.getCurrentNameFilter ().setOrigins (selectedIds);
                refreshBookList (controller, -1);
            }
            else
            {
                // An empty origin choice is not applied; the picker is shown again, and the
                // unchanged filter is still saved below.
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick1");
                showOriginDialog ();
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogPositiveClick2");
                // falls through to store the state
            }
        }
        else if (caller instanceof ReligionDialogFragment)
        {
            // Set the religion selections to Application global data
            if (!selectedIds.isEmpty ())
            {
                controller.getCurrentNameFilter ().setReligions (selectedIds);
                refreshBookList (controller, -1);
            }
            else // no religion is selected so show the religion dialog again
            {
                // An empty religion choice likewise keeps the old religions and reopens the
                // dialog.
                showReligionDialog ();

            }
        }
        // Runs for both callers, including the empty-selection cases that changed nothing.
        controller.saveNameFilter ();
    }

    @Override
    public void onDialogNegativeClick (OptionDialogFragment caller, List<Integer> selectedIds)
    {
        // fall back to the dialog's context if the fragment is not attached
        Context context = getContext ();
        // Uses the same context fallback as onDialogPositiveClick.
        if (context == null)
        {
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick-Context-This-Null");
            // get from Dialog
            context = caller.getDialogContext();
            if (context == null)
            {
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick-Context-Dialog-Null");
                FirebaseCrashlytics.getInstance ().recordException (new Exception ("BookFragment.onDialogNegativeClick-context is null."));
                return;
            }
            else
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick-Context-Dialog1 " + context.getClass ().getName ());
        }
        else
            FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick-Context-Dialog2 " + context.getClass ().getName ());

        Context appContext = context.getApplicationContext ();
        if(appContext == null)
            FirebaseCrashlytics.getInstance ().recordException (new Exception ("BookFragment.onDialogNegativeClick-AppContext is null."));

        Controller controller = (Controller)appContext;

        // Cancelling keeps the filter as it is and does not save it; the picker comes back only
        // while the stored origin list is empty.
        if (caller instanceof TagPicker)
        {
            // show the dialog again if no origin is selected
            if (controller.getCurrentNameFilter ().getOrigins ().isEmpty ())
            {
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick1");
                showOriginDialog ();
                FirebaseCrashlytics.getInstance ().log ("BookFragment.onDialogNegativeClick2");
            }
        }
        else if (caller instanceof ReligionDialogFragment && controller.getCurrentNameFilter ().getReligions ().isEmpty ())
        {
            // A cancelled religion dialog reopens while the filter has no religions.
            showReligionDialog ();
        }
    }
}
