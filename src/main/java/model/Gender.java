package model;

/**
 * Gender of a name. Codes: 0 Boy, 1 Girl, 2 All.
 */
public enum Gender {
    Boy(0),
    Girl(1),
    All(2);

    /**
     * Codes match declaration order. Reordering the constants keeps the codes but changes
     * ordinal().
     */
    public final int code;

    Gender(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
