/*
 * Shows a swipeable deck of name cards built from the application controller's filtered name list,
 * always closed by one empty card. Gender (a toolbar toggle), origins (a tag picker) and religions
 * (a dialog) are stored on the controller's current name filter, and each change rebuilds the deck
 * through refreshCards and then saves the filter. StackContainerView pulls cards through the
 * CardAdapter methods getCardCount and createCard, and reports moves and state changes back
 * through CardEventListener. A state change records a bookmark or an unlike on the controller and
 * updates the bottom navigation badges; every tenth bookmark made in this fragment shows an
 * interstitial ad if one has loaded. Sharing renders the top card to a PNG in the cache directory
 * and offers it through a chooser via FileProvider.
 */
package xyz.lorsara.android.apps.calmenix.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import model.Gender;
import model.NameEntry;

import namecards.CardAdapter;
import namecards.CardData;
import namecards.CardEventListener;
import namecards.CardState;
import namecards.NameCardView;

import pickers.OptionDialogFragment;
import pickers.TagPicker;
import pickers.TagSelectionListener;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;
import xyz.lorsara.android.apps.calmenix.dialogs.ReligionDialogFragment;
import xyz.lorsara.android.apps.calmenix.views.swipecard.StackContainerView;

public class TrendingFragment extends Fragment implements Toolbar.OnMenuItemClickListener, TagSelectionListener, CompoundButton.OnCheckedChangeListener, CardEventListener, CardAdapter, View.OnClickListener, MaterialButtonToggleGroup.OnButtonCheckedListener {

    /**
     * The deck in display order: createCard(i) builds the view for cards.get(i), and after
     * populateCards the last entry is the empty closing card. refreshCards and onCreateView assign
     * a new list instead of clearing this one.
     */
    public List<CardData> cards = new ArrayList<CardData>();
    /**
     * Palette filled once by initCardColors. It must not be empty when populateCards runs, because
     * populateCards reads cardColors.get(0) for the closing card.
     */
    public List<Integer> cardColors = new ArrayList<Integer>();
    /**
     * When true, populateCards sets the trending badge to the number of real cards, and each card
     * state change lowers that badge by one.
     */
    public boolean showTrendingBadge = false;
    /**
     * Assigned in onCreateView; refreshCards, shareCard and onClick use it, so they can only run
     * after the view exists.
     */
    public StackContainerView cardContainer;
    /**
     * Assigned in onCreateView before addRibbonView, which adds the ribbon to it.
     */
    public FrameLayout rootLayout;

    /**
     * Null until a load succeeds, and set back to null when a load fails or the ad fails to show;
     * onCardStateChanged checks it before showing.
     */
    public InterstitialAd interstitialAd;

    /**
     * Counts only bookmarks made through this fragment instance, unlike app.getBookmarkCount(),
     * which feeds the badge; it drives the every-tenth-bookmark ad.
     */
    public int bookmarkCount = 0;

    /**
     * Full-width background shape: a band across the top whose lower edge comes to a point at the
     * horizontal centre.
     */
    public class RibbonView extends View {
        public Paint paint = new Paint();

        public RibbonView(Context context) {
            super(context);
        }

        @Override
        public void onDraw(Canvas canvas) {
            // Example: with a height of 400 the sides of the ribbon end at 100 and the centre tip
            // reaches 140, so the tip always hangs below the sides.
            int ribbonLength = (int) (getHeight() * 0.25); // ribbon length is 25% of height
            int ribbonTopArcDepth = (int) (getHeight() * 0.35); // the depth of the tip is 35% of height
            // Width of this view, not of the device screen.
            int screenWidth = getWidth();

            paint.setColor(ContextCompat.getColor(getContext(), R.color.colorPrimaryLight));
            paint.setStyle(Paint.Style.FILL);

            // rectangle with a pointed bottom edge
            Path path = new Path();
            path.reset();

            // start from the top-left, and move clockwise
            path.moveTo(0, 0);
            path.lineTo(screenWidth, 0);
            path.lineTo(screenWidth, ribbonLength);
            // Integer division puts the tip at the middle pixel, for example 360 for a width of
            // 721.
            path.lineTo(screenWidth / 2, ribbonTopArcDepth);
            path.lineTo(0, ribbonLength);
            path.lineTo(0, 0);

            // fill the path
            canvas.drawPath(path, paint);
        }
    }

    /**
     * Speaks the name only for a bounce or a neutral move, and only when the matching
     * pronunciation setting is on; every other CardState is silent.
     */
    @Override
    public void onCardMoved(final String name, final CardState orientation) {
        Controller app = (Controller) getContext().getApplicationContext();
        if (orientation == CardState.bounce && app.getPronunciationFilter().isBounceEnabled()) {
            app.speak(name);
        } else if (orientation == CardState.neutral && app.getPronunciationFilter().isSwipeEnabled()) {
            app.speak(name);
        }
    }

    @Override
    public void onButtonChecked(final MaterialButtonToggleGroup group, final int checkedId, final boolean isChecked) {
        // The group calls back for the button being unchecked as well as the one being checked, so
        // switching from Boy to Girl would otherwise reload twice; only the newly checked id is
        // acted on.
        if (isChecked) {
            Controller app = (Controller) group.getContext().getApplicationContext();
            // An id not listed here leaves the gender as it was, but the deck is still reloaded
            // and the filter saved.
            switch (checkedId) {
                case R.id.toggle_gender_all:
                    app.getCurrentNameFilter().setGender(Gender.All);
                    break;
                case R.id.toggle_gender_boy:
                    app.getCurrentNameFilter().setGender(Gender.Boy);
                    break;
                case R.id.toggle_gender_girl:
                    app.getCurrentNameFilter().setGender(Gender.Girl);
                    break;
            }

            // The reload reads the filter from memory, so it sees the new gender before
            // saveNameFilter persists it.
            reloadCards(app);

            app.saveNameFilter();
        }
    }

    /**
     * Inserting at index 0 puts the ribbon beneath every other child of the FrameLayout, so the
     * cards draw over it.
     */
    public final void addRibbonView() {
        View ribbonLayout = new RibbonView(getActivity());
        rootLayout.addView(ribbonLayout, 0);
    }

    /**
     * Appends to cards rather than replacing it, so callers assign a fresh list first. Colours are
     * handed out in a cycle: with the 25-entry palette, names 0 to 24 take colours 0 to 24 and
     * name 25 starts again at colour 0. An empty name list yields a deck holding only the closing
     * card.
     */
    public final void populateCards(final Controller app, final List<NameEntry> forDeckNames) {

        int index;
        Iterator<NameEntry> namesIter = forDeckNames.iterator();

        index = 0;
        while(namesIter.hasNext()){
            NameEntry nameEntry = namesIter.next();
            cards.add(new CardData(nameEntry, cardColors.get(index)));
            ++index;
            // Wraps the palette index back to the start once it passes the last colour.
            if (index == cardColors.size()) {
                index = 0;
            }
        } // while(namesIter.hasNext())

        // The closing card's text comes from two string resources; it marks the end of the deck
        // rather than a real name.
        String emptySummary = app.getString(R.string.ft_card_empty1);

        String emptyAddressing = app.getString(R.string.ft_card_empty2);

        // an empty card closes the deck
        final NameEntry emptyEntry = new NameEntry("0",
                emptySummary,
                Gender.All,
                0L,
                0L,
                0,
                new ArrayList<>(),
                new ArrayList<>(),
                emptyAddressing);

        // The closing card always takes the first colour, wherever the cycle stopped.
        cards.add(new CardData(emptyEntry, cardColors.get(0)));

        if (showTrendingBadge) {
            // set a bookmark counter on bottom NavView (num of potential names)
            BottomNavigationView view = getActivity().findViewById(R.id.nav_view);
            BadgeDrawable item = view.getOrCreateBadge(R.id.nav_bar_item_trending);
            // Example: 12 filtered names give 13 cards, so the badge shows 12.
            item.setNumber(cards.size() - 1); // last card does not count because it is empty
        }

    }


    /**
     * Draws the view at its current laid-out size into an ARGB_8888 bitmap; a view that has not
     * been laid out has zero width or height, and Bitmap.createBitmap throws
     * IllegalArgumentException for that.
     */
    public final Bitmap createViewBitmap(View v) {
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        v.draw(canvas);
        return bitmap;
    }

    /**
     * Fills only when empty, so onCreateView can run again without doubling the palette; the list
     * ends up with 25 ARGB colour values.
     */
    public final void initCardColors() {
        if (cardColors.isEmpty()) {

            cardColors.add(-6581249);
            cardColors.add(-2520960);
            cardColors.add(-3957805);
            cardColors.add(-8408107);
            cardColors.add(-8988732);
            cardColors.add(-8532320);
            cardColors.add(-1002886);
            cardColors.add(-945014);
            cardColors.add(-4485170);

            cardColors.add(-8011287);
            cardColors.add(-9189706);
            cardColors.add(-8200022);
            cardColors.add(-473999);
            cardColors.add(-1730458);
            cardColors.add(-5274528);
            cardColors.add(-2895441);
            cardColors.add(-5258019);
            cardColors.add(-10040150);

            cardColors.add(-744608);
            cardColors.add(-7114533);
            cardColors.add(-1211667);
            cardColors.add(-3374017);
            cardColors.add(-4419954);
            cardColors.add(-1081473);
            cardColors.add(-4565805);

        }
    }

    /**
     * Records the card's outcome on the controller first, then refreshes the badges for every
     * state change. The bookmark badge shows the controller's total, while the trending badge,
     * when enabled, drops by one even for states other than bookmarked or removed.
     */
    @Override
    public void onCardStateChanged(final NameCardView card) {

        Controller app = (Controller) getContext().getApplicationContext();
        String id = card.getNameId();
        CardState state = card.getState();
        if (state == CardState.bookmarked) {
            app.addBookmark(id);
            // Only bookmarks raise the local count, so removed cards never bring the next ad
            // closer.
            ++bookmarkCount;
        } else if (state == CardState.removed) {
            app.addUnlikedTrending(id);
        }

        BottomNavigationView bottomNavigationView = getActivity().findViewById(R.id.nav_view);
        BadgeDrawable bookmarkItem = bottomNavigationView.getOrCreateBadge(R.id.nav_bar_item_bookmark);
        bookmarkItem.setNumber(app.getBookmarkCount());

        if (showTrendingBadge) {
            // set a badge on bottom NavView
            final BadgeDrawable trendingItem = bottomNavigationView.getOrCreateBadge(R.id.nav_bar_item_trending);
            // Reads the badge's current number and writes it back one lower, so it counts down
            // from the value set in populateCards.
            trendingItem.setNumber(trendingItem.getNumber() - 1);
        }

        // Fires on the 10th, 20th, 30th and so on bookmark made in this instance. A new load
        // starts whether or not an ad was shown, so an earlier failed load is retried at the next
        // tenth bookmark.
        if (state == CardState.bookmarked && bookmarkCount % 10 == 0) {
            if (interstitialAd != null) {

                FirebaseCrashlytics.getInstance().log("TrendingFragment.onCardStateChangedNotification.1");
                // Exceptions from showing are caught and logged to Crashlytics so the state change
                // still completes.
                try {
                    interstitialAd.show(getActivity());
                } catch (Exception ex) {
                    FirebaseCrashlytics.getInstance().log("TrendingFragment.onCardStateChangedNotification.2 " + ex.getMessage());
                }
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onCardStateChangedNotification.3");
            }
            // load the next interstitial
            loadInterstitialAd();
        }

    }

    /**
     * Keeps removed names hidden and uses the sorted order; used after any filter change.
     */
    public void reloadCards(Controller theApp) {
        refreshCards(theApp, false, true);
    }

    /**
     * CardAdapter callback giving the number of views the container can request, the closing card
     * included.
     */
    @Override
    public int getCardCount() {
        return cards.size();
    }

    /**
     * Builds the view for cards.get(index) and tags it with its deck index. When the fragment has
     * no context, the fragment and context strings are recorded as Crashlytics custom keys and a
     * non-fatal exception before the card is built.
     */
    @Override
    public NameCardView createCard(int index) {
        Context context = getContext();
        if (context == null) {
            context = getContext();
            FirebaseCrashlytics.getInstance().setCustomKey("TrendingFragment-card-this", toString());
            String contextStr = context == null ? "context is null" : context.toString();
            FirebaseCrashlytics.getInstance().setCustomKey("TrendingFragment-card-context", contextStr);

            FirebaseCrashlytics.getInstance().log("TrendingFragment-card: " + this + " - " + context);

            final Exception theException =
                    new Exception("TrendingFragment-card: " + this + " - " + context);
            FirebaseCrashlytics.getInstance().recordException(theException);


        }
        final NameCardView theCard = new NameCardView(context);

        CardData theDataSource = cards.get(index);
        theCard.setDataSource(theDataSource);
        theCard.setTag(index);

        return theCard;
    }

    /**
     * clearUnlikes is passed through to filterNames, and useSorted picks the controller's sorted
     * list over its cached one. The new card list is fully built before cardContainer.reload()
     * runs, because createCard reads from cards.
     */
    public void refreshCards(Controller theApp, boolean clearUnlikes, boolean useSorted) {

        cards = new ArrayList<CardData>();

        List<NameEntry> theNames = useSorted ? theApp.getSortedNames() : theApp.getCachedNames();
        List<NameEntry> theForDeckNames = theApp.filterNames(theNames, theApp.getCurrentNameFilter(), clearUnlikes);

        populateCards(theApp, theForDeckNames);

        cardContainer.reload();
    }

    // Setup AdMob
    public final void loadInterstitialAd()
    {
        // setup AdMob advertising related logic
        FirebaseCrashlytics.getInstance().log("TrendingFragment.setupAdMobUnitInit");

        // Loading is asynchronous: the callback below sets interstitialAd on success and clears it
        // on failure. It is called from onCreate and after every tenth bookmark, and getActivity()
        // must be attached when it runs.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(getActivity(),
                "", adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        // Clearing the field makes onCardStateChanged skip showing until a later
                        // load succeeds.
                        interstitialAd = null;
                        FirebaseCrashlytics.getInstance().setCustomKey("TrendingFragment.setupAdMobUnitInit", "onAdFailedToLoad");
                        FirebaseCrashlytics.getInstance().log("TrendingFragment.setupAdMobUnitInit.onAdFailedToLoad");

                        if (adError != null) {
                            // Domain, code and message are logged as one Crashlytics line for
                            // diagnosing load failures.
                            String debugStr = String.format("domain: %s, code: %d, message: %s",
                                    adError.getDomain(), adError.getCode(), adError.getMessage());
                            FirebaseCrashlytics.getInstance().log("TrendingFragment.setupAdMobUnitInit.onAdFailedToLoad " + debugStr);
                        }
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Stores the loaded ad for onCardStateChanged. Dismissal leaves the field
                        // as it is; only a failure to show clears it, and the next load replaces
                        // it.
                        interstitialAd = ad;
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                interstitialAd = null;
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                            }
                        });
                    }

                });
    }

    public final void shareCard() {
        // A single remaining view is the closing card, so there is no name to share and a short
        // toast explains this.
        if (cardContainer.getCardsCount() == 1) {
            String noCardWarn = getString(R.string.ft_name_share_snackbar_message);
            Toast.makeText(getContext(), noCardWarn, Toast.LENGTH_SHORT).show();
            return;
        }

        // The last child of the container is the card on top of the stack.
        final NameCardView card =
                cardContainer.getCardAt(cardContainer.getCardsCount() - 1); // top view

        final TextView nameSpyLbl = (TextView) card.findViewById(R.id.sc_tv_calmenix_label);
        // Makes the label faintly visible only for the captured image. post runs the capture on a
        // later pass of the UI thread, after this alpha change, and the label is hidden again
        // straight after.
        nameSpyLbl.setAlpha(0.30f);

        card.post(new Runnable() {
            @Override
            public void run() {
                // get bitmap of the view
                Bitmap bitmap = createViewBitmap(card);

                // hide label back
                nameSpyLbl.setAlpha(0.0f);

                // get calendar
                Calendar today = Calendar.getInstance();
                // get current time as a string
                long timeInMilliseconds = today.getTimeInMillis();

                // Naming the file after the current time in milliseconds gives each share its own
                // file unless two shares land in the same millisecond.
                String fileName = "" + timeInMilliseconds + ".png";
                try {
                    Context context = TrendingFragment.this.getContext();

                    File cacheDir = context.getCacheDir();

                    // Images go into an images subdirectory of the app cache; mkdirs does nothing
                    // if the directory already exists.
                    File file  = new File(cacheDir,"images");
                    file.deleteOnExit();
                    file.mkdirs();
                    FileOutputStream stream = new FileOutputStream(file+"/"+fileName);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                    stream.close();

                    // The same path is rebuilt as a File because FileProvider.getUriForFile needs
                    // the file itself and throws IllegalArgumentException if it lies outside the
                    // provider's configured paths for this authority.
                    file = new File(cacheDir,"images");
                    file = new File(file, fileName);


                    Uri contentURI =
                            FileProvider.getUriForFile(context, "xyz.lorsara.android.apps.calmenix",
                                    file);

                    if (contentURI != null) {

                        Intent shareIntent = new Intent();
                        shareIntent.setAction(Intent.ACTION_SEND);
                        // Lets the app chosen in the chooser read the content URI, which it could
                        // not open otherwise.
                        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        // The MIME type comes from the content resolver for the provider URI.
                        shareIntent.setDataAndType(contentURI, context.getContentResolver().getType(contentURI));
                        shareIntent.putExtra(Intent.EXTRA_STREAM, contentURI);
                        shareIntent = Intent.createChooser(shareIntent, "Share Calmenix Name Card:");
                        TrendingFragment.this.startActivity(shareIntent);
                    } else {
                        final Exception theException =
                                new Exception("contentURL is null.");
                        FirebaseCrashlytics.getInstance().recordException(theException);
                    }

                } catch (IOException e) {
                    // Write or close failures are only recorded; the user sees no share sheet and
                    // no message.
                    FirebaseCrashlytics.getInstance().recordException(e);
                } // catch(IOException e)
            } // run()
        }); // card.post
    }

    /**
     * Opens the tag picker with the filter's current origins preselected. The picker is given this
     * fragment, and onDialogPositiveClick and onDialogNegativeClick handle its result as a
     * TagPicker.
     */
    public void showOriginDialog() {
        FirebaseCrashlytics.getInstance().log("TrendingFragment.showOriginDialog1");

        Controller app = (Controller) getContext().getApplicationContext();
        List<Integer> currentSelected = app.getCurrentNameFilter().getOrigins();
        FirebaseCrashlytics.getInstance().log("TrendingFragment.showOriginDialog2");

        TagPicker tagPicker = new TagPicker(getContext());
        FirebaseCrashlytics.getInstance().log("TrendingFragment.showOriginDialog3");
        tagPicker.show(TrendingFragment.this, currentSelected);

        FirebaseCrashlytics.getInstance().log("TrendingFragment.showOriginDialog4");
    }

    /**
     * The religions are copied into an ArrayList for newInstance, and the target fragment links
     * the dialog back to this fragment; its result is handled where the callbacks check for
     * ReligionDialogFragment.
     */
    public void showReligionDialog() {
        Controller app = (Controller) getContext().getApplicationContext();

        ArrayList<Integer> religionIds = new ArrayList<Integer>(app.getCurrentNameFilter().getReligions());

        // Create the dialog.
        ReligionDialogFragment dialog = ReligionDialogFragment.newInstance(religionIds);
        dialog.setTargetFragment(TrendingFragment.this, 0);
        dialog.show(getFragmentManager(), "dialog_religion");
    }

    /**
     * The toolbar belongs to the activity, so its menu click listener is attached once the
     * activity is created; clicks then go to onMenuItemClick.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onActivityCreated.entry");

        // activities and their widgets are fully created
        Activity activity = getActivity();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        toolbar.setOnMenuItemClickListener(this);

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onActivityCreated.exit");
    }

    /**
     * setHasOptionsMenu makes the framework call onCreateOptionsMenu, and starting the ad load
     * here gives it time to finish before the tenth bookmark.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onCreate.entry");

        setHasOptionsMenu(true);

        loadInterstitialAd();

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onCreate.exit");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Inflate menu into Toolbar.
        super.onCreateOptionsMenu(menu, inflater);

        // Clearing first drops items already in the menu, so the trending and common menus are not
        // added twice.
        menu.clear();
        inflater.inflate(R.menu.trending, menu);
        inflater.inflate(R.menu.common, menu);

        Context context = getContext();
        Controller app = (Controller) context.getApplicationContext();

        // The gender toggle group lives inside this item's action view, not in the menu itself.
        final MenuItem item = menu.findItem(R.id.action_gender_toggle);
        View actionView = item.getActionView();

        final MaterialButtonToggleGroup group =
                (MaterialButtonToggleGroup) actionView.findViewById(R.id.toggle_gender_group);

        // The saved gender is checked before this fragment is added as a listener, so restoring it
        // does not fire onButtonChecked and does not reload or re-save.
        Gender currentGender = app.getCurrentNameFilter().getGender();
        group.clearChecked(); // "cancel" the existing check
        if (currentGender == Gender.All){
            group.check(R.id.toggle_gender_all);
        } else if (currentGender == Gender.Boy) {
            group.check(R.id.toggle_gender_boy);
        } else if (currentGender == Gender.Girl) {
            group.check(R.id.toggle_gender_girl);
        }
        // gets notified if toggle state is changed
        group.addOnButtonCheckedListener(this);

        MaterialButton btnAll = (MaterialButton)group.findViewById(R.id.toggle_gender_all);
        MaterialButton btnBoy = (MaterialButton)group.findViewById(R.id.toggle_gender_boy);
        MaterialButton btnGirl = (MaterialButton)group.findViewById(R.id.toggle_gender_girl);

        // Taps go through group.check so that onButtonChecked, not this listener, changes the
        // filter and reloads the deck.
        View.OnClickListener genderButtonListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                group.check(v.getId());
            }
        };

        btnAll.setOnClickListener(genderButtonListener);
        btnBoy.setOnClickListener(genderButtonListener);
        btnGirl.setOnClickListener(genderButtonListener);

    } // public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)

    /**
     * Returns true for the three items handled here and false for any other, so that item can be
     * handled elsewhere.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.action_origin) {
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onMenuItemClick1");
            showOriginDialog();
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onMenuItemClick2");
            return true;
        } else if (itemId == R.id.action_religion) {
            showReligionDialog();
            return true;
        } else if (itemId == R.id.action_share) {
            shareCard();
            return true;
        }

        return false;
    } // public boolean onMenuItemClick(MenuItem item)

    // ====== It is called by the picker dialogs =========

    @Override
    public void onDialogNegativeClick(OptionDialogFragment optionDialogFragment, List<Integer> diffItems) {
        // User clicked on the negative button.

        Context context = getContext();
        // The fragment may have no context when the dialog answers, so the dialog's own context is
        // used instead; if that is null too, the failure is recorded and nothing else happens.
        if (context == null) {
            // fall back to the dialog's context
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick-Context-This-Null");
            context = optionDialogFragment.getDialogContext();
            if (context == null) {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick-Context-Dialog-Null");
                final Exception theException =
                        new Exception("TrendingFragment.onDialogNegativeClick-context is null.");
                FirebaseCrashlytics.getInstance().recordException(theException);
                return;
            } else {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick-Context-Dialog1 " +
                        context.getClass().getName());
            }
        } else {
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick-Context-Dialog2 " +
                    context.getClass().getName());
        }

        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            final Exception theException =
                    new Exception("TrendingFragment.onDialogNegativeClick-AppContext is null.");
            FirebaseCrashlytics.getInstance().recordException(theException);
        }

        Controller theApp = (Controller) appContext;

        // Cancelling while the filter has no origins, or no religions, opens the same dialog
        // again, so the user cannot leave that list empty.
        if (optionDialogFragment instanceof TagPicker) {
            if (theApp.getCurrentNameFilter().getOrigins().isEmpty()) {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick1");
                showOriginDialog();
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogNegativeClick2");
            }
        } else if (optionDialogFragment instanceof ReligionDialogFragment) {
            if (theApp.getCurrentNameFilter().getReligions().isEmpty()) {
                showReligionDialog();
            }
        }
    } // public void onDialogNegativeClick(OptionDialogFragment optionDialogFragment, List<Integer> diffItems)

    @Override
    public void onDialogPositiveClick(OptionDialogFragment optionDialogFragment, List<Integer> selectedItems) {
        // User clicked the confirm button.
        Context context = getContext();
        // Same context fallback as in onDialogNegativeClick: the dialog's context is used when the
        // fragment has none, and the method returns if both are null.
        if (context == null) {
            // fall back to the dialog's context
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick-Context-This-Null");
            context = optionDialogFragment.getDialogContext();
            if (context == null) {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick-Context-Dialog-Null");
                final Exception theException =
                        new Exception("TrendingFragment.onDialogPositiveClick-context is null.");
                FirebaseCrashlytics.getInstance().recordException(theException);
                return;
            } else {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick-Context-Dialog1 " +
                        context.getClass().getName());
            }
        } else {
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick-Context-Dialog2 " +
                    context.getClass().getName());
        }

        Context appContext = context.getApplicationContext();
        if (appContext == null) {
            final Exception theException =
                    new Exception("TrendingFragment.onDialogPositiveClick-AppContext is null.");
            FirebaseCrashlytics.getInstance().recordException(theException);
        }

        Controller theApp = (Controller) appContext;

        if (optionDialogFragment instanceof TagPicker) {
            // Only a non-empty selection replaces the origins and rebuilds the deck; an empty one
            // reopens the picker and leaves the filter unchanged.
            if (!selectedItems.isEmpty()) {
                // update the filter
                theApp.getCurrentNameFilter().setOrigins(selectedItems);

                // reload trending names
                reloadCards(theApp);
            } else {
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick1");
                showOriginDialog();
                FirebaseCrashlytics.getInstance().log("TrendingFragment.onDialogPositiveClick2");
            }
        } else if (optionDialogFragment instanceof ReligionDialogFragment) {
            // Same rule for religions: an empty selection reopens the dialog instead of storing an
            // empty list.
            if (!selectedItems.isEmpty()) {
                // update the filter
                theApp.getCurrentNameFilter().setReligions(selectedItems);

                // reload trending names
                reloadCards(theApp);
            } else {
                showReligionDialog();
            }
        }

        // Saves whenever a context was found, including the paths that only reopened a dialog.
        theApp.saveNameFilter();

    } // public void onDialogPositiveClick(OptionDialogFragment optionDialogFragment, List<Integer> selectedItems)


    /**
     * Opens the origin picker on each start while the filter has no origins, for example on first
     * use. Together with the dialog handlers, this keeps asking until at least one origin is
     * chosen.
     */
    @Override
    public void onStart() {
        super.onStart();
        FirebaseCrashlytics.getInstance().log("TrendingFragment.onStart.entry");

        Controller app = (Controller) getContext().getApplicationContext();

        if (app.getCurrentNameFilter().getOrigins().isEmpty()) {
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onViewCreated1");
            showOriginDialog();
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onViewCreated2");
        }

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onStart.exit");

    }

    /**
     * Only logs entry and exit, noting when the view is being restored from saved state.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onViewCreated.entry");

        if (savedInstanceState != null) {
            FirebaseCrashlytics.getInstance().log("TrendingFragment.onViewCreated3");
        }

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onViewCreated.exit");
    }

    /**
     * Order matters here: rootLayout must be set before addRibbonView, and the palette filled
     * before populateCards. The deck is built before the container gets this fragment as its
     * adapter, so any card it asks for is already in cards.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FirebaseCrashlytics.getInstance().log("TrendingFragment.onCreateView.entry");

        View v = inflater.inflate(R.layout.fragment_trending, container, false);

        // clear the activity title
        getActivity().setTitle("");

        rootLayout = (FrameLayout) v.findViewById(R.id.ft_root_layout);

        Button removeBtn = (Button) v.findViewById(R.id.ft_btn_remove);
        Button repeatBtn = (Button) v.findViewById(R.id.ft_btn_repeat);
        Button orderBtn = (Button) v.findViewById(R.id.ft_btn_order);
        Button bookmarkBtn = (Button) v.findViewById(R.id.ft_btn_bookmark);

        removeBtn.setOnClickListener(this);
        repeatBtn.setOnClickListener(this);
        orderBtn.setOnClickListener(this);
        bookmarkBtn.setOnClickListener(this);

        initCardColors();

        addRibbonView();

        Controller app = (Controller) getContext().getApplicationContext();

        // Uses the sorted names with clearUnlikes false, so names removed earlier stay out of the
        // new deck.
        List<NameEntry> theForDeckNames =
                app.filterNames(app.getSortedNames(), app.getCurrentNameFilter(), false);

        // a recreated view deals a fresh deck
        cards = new ArrayList<CardData>();
        populateCards(app, theForDeckNames);

        cardContainer = (StackContainerView) v.findViewById(R.id.card_container);

        // The fragment is both the adapter that supplies cards and the listener for card moves and
        // state changes.
        cardContainer.setListeners(
                this, // CardAdapter
                this); // CardEventListener

        FirebaseCrashlytics.getInstance().log("TrendingFragment.onCreateView.exit");

        return v;

    } // public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)

    /**
     * Remove and bookmark act on the top card. Example: with 3 views the top is index 2; with only
     * the closing card left the index is 0 and the tap does nothing.
     */
    @Override
    public void onClick(View view) {

        Controller app = (Controller) getContext().getApplicationContext();

        if (view.getId() == R.id.ft_btn_remove) {
            int index = cardContainer.getCardsCount() - 1; // top view
            if (index == 0) {
                return;
            }

            NameCardView card = cardContainer.getCardAt(index);
            card.remove(view);
        } else if (view.getId() == R.id.ft_btn_repeat) {
            // Clears the stored unliked ids, and refreshCards also passes clearUnlikes as true, so
            // every filtered name comes back into the deck.
            app.clearUnlikedTrendingIds();
            refreshCards(app, true, true);
        } else if (view.getId() == R.id.ft_btn_order) {
            // Uses the controller's cached list instead of the sorted one, keeping removed names
            // hidden.
            refreshCards(app, false, false);
        } else if (view.getId() == R.id.ft_btn_bookmark) {
            int index = cardContainer.getCardsCount() - 1; // top view
            if (index == 0) {
                return;
            }

            NameCardView card = cardContainer.getCardAt(index);
            card.bookmark(view);
        }
    }

    // ====== this is called by CompoundButton.OnCheckedChangeListener ====
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Maps a two-state switch onto the gender filter: checked means Girl and unchecked means
        // Boy, so Gender.All cannot be chosen this way. The deck is then rebuilt and the filter
        // saved, as in onButtonChecked.
        Controller app = (Controller) getContext().getApplicationContext();

        if (isChecked) {
            // Girl
            // True
            app.getCurrentNameFilter().setGender(Gender.Girl);
        } else {
            // Boy
            // False
            app.getCurrentNameFilter().setGender(Gender.Boy);
        }

        reloadCards(app);

        app.saveNameFilter();

    } // public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)

}
