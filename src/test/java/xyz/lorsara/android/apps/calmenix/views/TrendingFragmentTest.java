/*
 * Tests the trending card deck. Each test starts the app; openTrending switches to the trending
 * tab and keeps its StackContainerView. dealt reads the card names from the top down, and expected
 * builds the list the deck should show by running the controller's own filterNames on a name list
 * with the current filter, then adding the empty-card text. Each check therefore compares the
 * screen with the controller's filtering, not with a fixed list. Tests cover order and filtering,
 * the remove, bookmark, repeat and order buttons, swipes and the bounce that speaks a name, the
 * gender, origin and religion filters saved to preferences, and sharing the top card as a PNG.
 */
package xyz.lorsara.android.apps.calmenix.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static xyz.lorsara.android.apps.calmenix.TestHost.ALL_ORIGINS;
import static xyz.lorsara.android.apps.calmenix.TestHost.answerDialog;
import static xyz.lorsara.android.apps.calmenix.TestHost.await;
import static xyz.lorsara.android.apps.calmenix.TestHost.idle;
import static xyz.lorsara.android.apps.calmenix.TestHost.menu;
import static xyz.lorsara.android.apps.calmenix.TestHost.savedFilter;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import model.Gender;
import model.NameEntry;
import model.PronunciationSettings;
import namecards.CardState;
import namecards.NameCardView;
import server.ReplacementServer;
import xyz.lorsara.android.apps.calmenix.HomeActivity;
import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.TestHost;
import xyz.lorsara.android.apps.calmenix.controllers.Controller;
import xyz.lorsara.android.apps.calmenix.views.swipecard.StackContainerView;

@RunWith(RobolectricTestRunner.class)
public class TrendingFragmentTest {
    private Controller controller;
    private HomeActivity activity;
    /**
     * Set by openTrending and again after the view is rebuilt; a reference to an old view would be
     * stale.
     */
    private StackContainerView deck;

    @Before
    public void setUp() {
        controller = (Controller) RuntimeEnvironment.getApplication();
        activity = TestHost.startApp();
        answerDialog(ALL_ORIGINS);
    }

    private void openTrending() {
        activity.findViewById(R.id.nav_bar_item_trending).performClick();
        idle();
        deck = activity.findViewById(R.id.card_container);
    }

    /** The names of the deck from the top card down. */
    private List<String> dealt() {
        List<String> names = new ArrayList<>();
        // The top card has the highest index, so the loop walks down from it; with three cards the
        // list is cards 2, 1, 0.
        for (int i = deck.getCardsCount() - 1; i >= 0; i--) {
            names.add(((TextView) deck.getCardAt(i).findViewById(R.id.sc_tv_name)).getText().toString());
        }
        return names;
    }

    /**
     * The bottom card of a deck is the empty card, so its text goes after the filtered names.
     * showUnliked is passed through so that the deck after repeat can include removed names.
     */
    private List<String> expected(List<NameEntry> names, boolean showUnliked) {
        List<String> expected = controller.filterNames(names, controller.getCurrentNameFilter(), showUnliked)
                .stream().map(NameEntry::getName).collect(Collectors.toList());
        expected.add(controller.getString(R.string.ft_card_empty1));
        return expected;
    }

    private NameCardView top() {
        return deck.getCardAt(deck.getCardsCount() - 1);
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /**
     * Sends a down, a move and an up at the deck's horizontal centre and y 100, 10 ms apart; dx is
     * the horizontal travel, positive to the right. The tests use half the deck width to take a
     * card off and 10 px for a bounce that leaves it in place.
     */
    private void swipe(float dx) {
        long now = SystemClock.uptimeMillis();
        float x = deck.getWidth() / 2f;
        deck.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, x + dx, 100, 0));
        deck.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, x + dx, 100, 0));
        idle();
    }

    @Test
    public void deckDealsTheFilteredTrendingNamesByScoreAndEndsWithTheEmptyCard() {
        // Set before the deck is built. The test then expects "Ava" and "Anaya" both to be missing
        // from the deck.
        controller.addBookmark("200821");
        controller.addUnlikedTrending("101802");
        openTrending();

        List<String> dealt = dealt();
        assertEquals(expected(controller.getSortedNames(), false), dealt);
        assertTrue(dealt.size() > 3);
        assertTrue(!dealt.contains("Ava") && !dealt.contains("Anaya"));
        // Stopping at i > 1 keeps the empty card at index 0 out of the comparison. Every adjacent
        // pair of real cards must be girls, with scores that do not rise going down.
        for (int i = deck.getCardsCount() - 1; i > 1; i--) {
            NameEntry upper = deck.getCardAt(i).dataSource.nameEntry;
            NameEntry lower = deck.getCardAt(i - 1).dataSource.nameEntry;
            assertEquals(Gender.Girl, upper.getGender());
            assertTrue(upper.getScore() >= lower.getScore());
        }

        // A view made again deals the same deck once.
        android.app.Fragment trending = activity.getFragmentManager().findFragmentById(R.id.home_container);
        // commitNow runs each transaction at once, so the view is destroyed and created again
        // before the deck is read.
        activity.getFragmentManager().beginTransaction().detach(trending).commitNow();
        activity.getFragmentManager().beginTransaction().attach(trending).commitNow();
        // The old reference belongs to the destroyed view, so the container is looked up again.
        deck = activity.findViewById(R.id.card_container);
        assertEquals(dealt, dealt());
    }

    @Test
    public void deckButtonsRemoveBookmarkRepeatAndOrder() {
        openTrending();
        String removed = top().getNameId();
        click(R.id.ft_btn_remove);
        // Removing the top card records its id as unliked.
        assertTrue(controller.getUnlikedTrendingIds().contains(removed));

        String bookmarked = top().getNameId();
        // Likes are element 0 of the server's count array for this id; bookmarking must raise it
        // by exactly one.
        int likes = ReplacementServer.trending.get(bookmarked)[0];
        click(R.id.ft_btn_bookmark);
        assertTrue(controller.getBookmarkNames().contains(bookmarked));
        // The bookmark tab label shows the bookmark count, here 1.
        assertEquals("Book 1", ((TextView) activity.findViewById(R.id.nav_bar_item_bookmark)).getText().toString());
        await(() -> ReplacementServer.trending.get(bookmarked)[0] == likes + 1);

        click(R.id.ft_btn_repeat);
        // Repeat clears the unliked ids and deals again with them included, so the removed name
        // comes back on top.
        assertTrue(controller.getUnlikedTrendingIds().isEmpty());
        assertEquals(expected(controller.getSortedNames(), true), dealt());
        assertEquals(removed, top().getNameId());

        click(R.id.ft_btn_order);
        // Order deals from getCachedNames in place of getSortedNames.
        assertEquals(expected(controller.getCachedNames(), false), dealt());
    }

    @Test
    public void swipesTakeCardsOffAndABounceSpeaksTheName() {
        openTrending();
        NameCardView first = top();
        swipe(deck.getWidth() / 2f);
        // A swipe to the right bookmarks the card.
        assertEquals(CardState.bookmarked, first.getState());
        assertTrue(controller.getBookmarkNames().contains(first.getNameId()));

        NameCardView second = top();
        swipe(-deck.getWidth() / 2f);
        // A swipe to the left removes the card and marks it unliked.
        assertEquals(CardState.removed, second.getState());
        assertTrue(controller.getUnlikedTrendingIds().contains(second.getNameId()));

        NameCardView third = top();
        swipe(10);
        // A 10 px move leaves the same card on top and, with the settings then in force, speaks
        // its name.
        assertEquals(third, top());
        assertEquals(third.getName(), shadowOf(controller.textToSpeech).getLastSpokenText());

        // Cleared first so that the null checked below shows nothing was spoken under the new
        // settings.
        shadowOf(controller.textToSpeech).clearLastSpokenText();
        controller.setPronunciationFilter(new PronunciationSettings(false, false, false, true, 10, 8), false);
        swipe(10);
        assertNull(shadowOf(controller.textToSpeech).getLastSpokenText());
    }

    @Test
    public void genderOriginAndReligionDealAFilteredDeckAndAreSaved() {
        openTrending();
        click(R.id.toggle_gender_boy);
        List<String> boys = dealt();
        assertEquals(expected(controller.getSortedNames(), false), boys);
        // The top of the redealt deck must now be a boy, and the gender is saved in the filter.
        assertTrue(controller.findName(boys.get(0)).getGender() == Gender.Boy);
        assertEquals(Gender.Boy, savedFilter(controller).getGender());

        menu(activity, R.id.action_origin);
        answerDialog(9);
        assertEquals(Arrays.asList(9), savedFilter(controller).getOrigins());
        menu(activity, R.id.action_religion);
        answerDialog(3);
        assertEquals(Arrays.asList(3), savedFilter(controller).getReligions());
        List<String> dealt = dealt();
        assertEquals(expected(controller.getSortedNames(), false), dealt);
        // Origin 9 and religion 3 must narrow the boys' deck while still leaving at least one name
        // beside the empty card.
        assertTrue(dealt.size() > 1 && dealt.size() < boys.size());
        // subList drops the empty card, which has no entry to look up.
        for (String name : dealt.subList(0, dealt.size() - 1)) {
            assertTrue(controller.findName(name).getOrigins().contains(9));
            assertTrue(controller.findName(name).getReligions().contains(3));
        }
    }

    @Test
    public void shareSendsTheTopCardAsAPngOrSaysThereIsNone() throws Exception {
        openTrending();
        menu(activity, R.id.action_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The stream is a content URI under the app's own authority, and the file behind it must
        // not be empty.
        assertEquals("xyz.lorsara.android.apps.calmenix", uri.getAuthority());
        assertEquals("image/png", send.getType());
        assertTrue(activity.getContentResolver().openFileDescriptor(uri, "r").getStatSize() > 0);

        // Removing cards until one is left leaves only the empty card.
        while (deck.getCardsCount() > 1) {
            click(R.id.ft_btn_remove);
        }
        menu(activity, R.id.action_share);
        // With no name card left, share shows this message as a toast instead of starting a
        // chooser.
        assertEquals(activity.getString(R.string.ft_name_share_snackbar_message), ShadowToast.getTextOfLatestToast());
    }
}
