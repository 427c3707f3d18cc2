package namecards;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import xyz.lorsara.android.apps.calmenix.R;
import xyz.lorsara.android.apps.calmenix.views.swipecard.StackContainerView;

/**
 * A card of the trending deck: a name and its meaning on the card's colour. Its label stays
 * hidden until the card is shared.
 */
public class NameCardView extends FrameLayout {
    public CardData dataSource;
    public CardState state = CardState.neutral;

    public NameCardView(Context context) {
        super(context);
        // Inflated with attach true, so the name and meaning views are children of this card.
        LayoutInflater.from(context).inflate(R.layout.name_card, this, true);
    }

    /**
     * Must be called before getNameId or getName, which read dataSource and fail while it is null.
     */
    public void setDataSource(CardData dataSource) {
        this.dataSource = dataSource;
        setBackgroundColor(dataSource.color);
        ((TextView) findViewById(R.id.sc_tv_name)).setText(dataSource.nameEntry.getName());
        ((TextView) findViewById(R.id.sc_tv_meaning)).setText(dataSource.nameEntry.getMeaning());
    }

    public String getNameId() {
        return dataSource.nameEntry.getId();
    }

    public String getName() {
        return dataSource.nameEntry.getName();
    }

    public CardState getState() {
        return state;
    }

    /** Takes the card off the deck as removed. */
    public void remove(View view) {
        leave(CardState.removed);
    }

    /** Takes the card off the deck as bookmarked. */
    public void bookmark(View view) {
        leave(CardState.bookmarked);
    }

    /**
     * The state is set before the deck is told, so the listener sees bookmarked or removed. The
     * parent must be a StackContainerView.
     */
    public void leave(CardState state) {
        this.state = state;
        ((StackContainerView) getParent()).onCardLeft(this);
    }
}
