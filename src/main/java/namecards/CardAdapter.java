package namecards;

/**
 * Gives the cards of a deck; card 0 is the top one.
 */
public interface CardAdapter {
    int getCardCount();

    /**
     * Index runs from 0 to getCardCount() - 1, and 0 is the top card.
     */
    NameCardView createCard(int index);
}
