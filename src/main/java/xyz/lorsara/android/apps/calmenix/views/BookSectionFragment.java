/*
 * Shows one letter's names as a list: the section number from the arguments picks the letter, and
 * NameAdapter renders the controller's names for it with the current filter and trending entries.
 * The fragment is the adapter's listener, so the adapter calls back to show the empty message,
 * speak a tapped name, toggle a bookmark and set each row's bookmark icon and flag. Filter changes
 * arrive through applyFilter. A static interstitial ad, loaded on the first view creation, is
 * shown on every tenth added bookmark.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.List;

import app.names.NameAdapter;

import model.NameEntry;
import model.NameFilter;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;

public class BookSectionFragment extends Fragment implements NameAdapter.NameListener
{
    /**
     * Static, so the first load request from any instance stops later instances from requesting
     * another ad while it stays true.
     */
    public static boolean adRequested;
    public static InterstitialAd interstitialAd;
    public final Object lock = new Object();
    /**
     * Counts bookmarks added through this class since the process started; removals don't lower
     * it, and it decides when the ad is shown.
     */
    public static int bookmarkCount;
    public NameAdapter adapter;
    public TextView emptyView;

    public static InterstitialAd setInterstitialAd (InterstitialAd interstitialAd)
    {
        BookSectionFragment.interstitialAd = interstitialAd;
        return interstitialAd;
    }
    /**
     * The section number is kept in the arguments bundle, which the framework restores when the
     * page is recreated.
     */
    public static BookSectionFragment newInstance (int sectionNumber, NameFilter filter)
    {
        BookSectionFragment fragment = new BookSectionFragment();
        Bundle args = new Bundle();
        args.putInt ("section_number", sectionNumber);
        fragment.setArguments (args);
        return fragment;
    }
    // implementing NameAdapter callback
    @Override
    public void onNamesEmptyChanged (boolean show)
    {
        // The adapter calls this when its list becomes empty or stops being empty; a hidden
        // message is removed from layout.
        if (show)
            emptyView.setVisibility (View.VISIBLE);
        else
            emptyView.setVisibility (View.GONE);
    }
    @Override
    public void onNameSelected (String name)
    {
        // open the name only when the controller state allows it
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // Speaking is skipped while the controller reports it is not ready, so such taps do
        // nothing.
        if (controller.isReady ())
        {
            controller.speak (name);
        }
    }
    @Override
    public boolean onBookmarkToggled (ImageButton bookmark, NameEntry name)
    {
        boolean refresh = false;
        // add or remove the bookmark and update the interface
        Context context = getContext ();
        Controller controller = (Controller)context.getApplicationContext ();
        if (!controller.isBookmarked (name.getId ()))
        { // add the bookmark
            // New bookmarks stop at 260: with 259 stored, one more is added; with 260, a toast is
            // shown and nothing changes.
            if(controller.getBookmarkCount () < 260)
            {
                controller.addBookmark (name.getId ());
                bookmark.setImageResource (R.drawable.ic_bookmark_24);
                bookmarkCount++;
                refresh = true;
            }
            else
                Toast.makeText (context,
                                getString (R.string.fbs_bookmark_name_exceeded_message),
                                Toast.LENGTH_SHORT).show ();
        }
        else
        { // remove the bookmark
            // Removal has no limit check and leaves bookmarkCount unchanged.
            controller.removeBookmark (name.getId ());
            bookmark.setImageResource (R.drawable.ic_unbookmark_24);
        }

        // update nav bar item
        BottomNavigationView navView = getActivity ().findViewById(R.id.nav_view);
        // The badge shows the controller's total after every toggle, including a refused add.
        navView.getOrCreateBadge (R.id.nav_bar_item_bookmark).setNumber (controller.getBookmarkCount ());

        if (refresh)
        {
            // interstitial ad loading
            if ((bookmarkCount % 10) == 0)
            {
                // Only successful adds reach this point, and the ad fires when the running count
                // hits a multiple of 10, such as the 10th and 20th add; a new ad is requested
                // after each show attempt.
                if (interstitialAd != null)
                    interstitialAd.show (getActivity ());
                loadInterstitialAd ();
            }
        }
        return false;
    }
    @Override
    public void updateButtons (ImageButton bookmark, ImageButton flag, NameEntry name)
    {
        // set image resources
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // The icon reflects the controller's bookmark set for this id, and the flag shows only for
        // names with metadata.
        if(controller.isBookmarked (name.getId ()))
        {
            bookmark.setImageResource (R.drawable.ic_bookmark_24);
        }
        else
        {
            bookmark.setImageResource (R.drawable.ic_unbookmark_24);
        }

        if(controller.hasMetadata (name.getId ()))
        {
            flag.setVisibility (View.VISIBLE);
        }
        else
        {
            flag.setVisibility (View.GONE);
        }
    }

    public boolean applyFilter (NameFilter filter)
    {
        // Hands the new filter to the adapter; the return value is always false.
        adapter.applyFilter (filter);
        return false;
    }
    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        FirebaseCrashlytics.getInstance ().log ("BookSectionFragment.onCreateView.entry");
        View view = inflater.inflate(R.layout.fragment_book_section, container, false);
        emptyView = view.findViewById(R.id.tv_name_list_empty);
        // Same one-time request as in BookFragment, but with this class's own static flag and ad.
        synchronized (lock)
        {
            if (!adRequested && interstitialAd == null)
            {
                adRequested = true;
                loadInterstitialAd ();
            }
        }
        FirebaseCrashlytics.getInstance ().log ("BookSectionFragment.onCreateView.exit");
        return view;
    }
    @Override
    public void onViewCreated (View view, Bundle savedInstanceState)
    {
        super.onViewCreated (view, savedInstanceState);
        FirebaseCrashlytics.getInstance ().log ("BookSectionFragment.onViewCreated.entry");
        int section = requireArguments ().getInt ("section_number");
        Controller controller = (Controller)getContext ().getApplicationContext ();
        // names of this section's letter
        List<NameEntry> entries = controller.getNamesByLetter ((char)(section+64));

        RecyclerView rvNameList = view.findViewById(R.id.recycler_view_name);

        adapter = new NameAdapter (this, entries,
                                                controller.getCurrentNameFilter (),
                                                                      controller.getTrendingEntries ());
        DividerItemDecoration decoration = new DividerItemDecoration(getContext (), LinearLayoutManager.VERTICAL);
        rvNameList.addItemDecoration (decoration);
        rvNameList.setAdapter (adapter);
        rvNameList.setLayoutManager (new LinearLayoutManager(getContext ()));
        FirebaseCrashlytics.getInstance ().log ("BookSectionFragment.onViewCreated.exit");
    }
    public final void loadInterstitialAd ()
    {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(getActivity (), "", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad (LoadAdError adError)
                    {
                        BookSectionFragment.setInterstitialAd (null);
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain (),
                                adError.getCode (),
                                adError.getMessage ());
                    }

                    @Override
                    public void onAdLoaded (InterstitialAd ad)
                    {
                        // Stored statically so onBookmarkToggled in any instance can show it; the
                        // field is cleared again if showing fails.
                        BookSectionFragment.setInterstitialAd (ad);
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
                                BookSectionFragment.setInterstitialAd (null);
                            }

                            @Override
                            public void onAdShowedFullScreenContent ()
                            {
                            }
                        });
                    }
                });
    }
}
