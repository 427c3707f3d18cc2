// Stand-in for androidx ActivityResultContracts, with the StartActivityForResult contract: an
// intent in, an ActivityResult out.
package androidx.activity.result.contract;

public class ActivityResultContracts {
    /**
     * This class is empty here, while in androidx it is the contract that builds the intent and
     * parses the result.
     */
    public static class StartActivityForResult {
    }
}
