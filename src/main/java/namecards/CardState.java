package namecards;

/**
 * Where a card of the deck is: picked up (neutral), let go short of a swipe (bounce), or taken off
 * the deck as bookmarked or removed.
 */
public enum CardState {
    /**
     * A card starts neutral. Bookmarked and removed are set only as it leaves the deck.
     */
    neutral,
    bounce,
    bookmarked,
    removed
}
