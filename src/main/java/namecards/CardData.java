package namecards;

import model.NameEntry;

/**
 * What a card shows: a name and the card's colour.
 */
public class CardData {
    public final NameEntry nameEntry;
    /**
     * A colour int, set as the card's background.
     */
    public final int color;

    public CardData(NameEntry nameEntry, int color) {
        this.nameEntry = nameEntry;
        this.color = color;
    }
}
