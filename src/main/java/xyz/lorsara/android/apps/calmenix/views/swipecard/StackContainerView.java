package xyz.lorsara.android.apps.calmenix.views.swipecard;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import namecards.CardAdapter;
import namecards.CardEventListener;
import namecards.CardState;
import namecards.NameCardView;

/**
 * The deck: the adapter's cards stacked with the first card on top and the last one, the closing
 * card, at the bottom (child 0). The top card follows a drag; let go past a quarter of the width
 * it leaves the deck (right bookmarked, left removed), else it bounces back.
 */
public class StackContainerView extends FrameLayout {
    public CardAdapter adapter;
    public CardEventListener listener;
    public float downX;

    public StackContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListeners(CardAdapter adapter, CardEventListener listener) {
        this.adapter = adapter;
        this.listener = listener;
        // The adapter must be set before reload, which deals from it.
        reload();
    }

    /** Deals the adapter's cards again. */
    public void reload() {
        removeAllViews();
        // Dealt last to first because FrameLayout draws later children on top. Card 0 ends on top
        // and the last card is child 0.
        for (int i = adapter.getCardCount() - 1; i >= 0; i--) {
            addView(adapter.createCard(i));
        }
    }

    public int getCardsCount() {
        return getChildCount();
    }

    public NameCardView getCardAt(int index) {
        return (NameCardView) getChildAt(index);
    }

    /** A card that was bookmarked or removed leaves the deck. */
    public void onCardLeft(NameCardView card) {
        // Removed before the listener hears, so the deck count it sees no longer includes this
        // card.
        removeView(card);
        listener.onCardStateChanged(card);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The closing card stays.
        if (getChildCount() < 2) {
            // Returning false leaves the closing card, the last child left, untouched and never
            // dragged.
            return false;
        }
        NameCardView top = getCardAt(getChildCount() - 1);
        // Computed before ACTION_DOWN resets downX; only MOVE and UP use it.
        float dx = event.getX() - downX;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                listener.onCardMoved(top.getName(), CardState.neutral);
                return true;
            case MotionEvent.ACTION_MOVE:
                top.setTranslationX(dx);
                // The tilt follows the drag: 200 px gives 10 degrees.
                top.setRotation(dx / 20);
                return true;
            case MotionEvent.ACTION_UP:
                // A quarter of the width: on a 1080 px deck a drag beyond 270 px makes the card
                // leave.
                if (dx > getWidth() / 4f) {
                    top.bookmark(this);
                } else if (dx < -getWidth() / 4f) {
                    top.remove(this);
                } else {
                    // Short of the threshold the card snaps back at once and the listener hears
                    // bounce.
                    top.setTranslationX(0);
                    top.setRotation(0);
                    listener.onCardMoved(top.getName(), CardState.bounce);
                }
                return true;
            default:
                return false;
        }
    }
}
