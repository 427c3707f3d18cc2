package namecards;

/**
 * Hears a card move (with the card's name) and a card leave the deck.
 */
public interface CardEventListener {
    /**
     * Orientation is neutral when the card is picked up and bounce when it is let go short of a
     * swipe.
     */
    void onCardMoved(String name, CardState orientation);

    void onCardStateChanged(NameCardView card);
}
