/*
 * Fetches a zipped names list by trying a fixed sequence of URLs and keeping the first non-null
 * response. Each URL's core comes from one of the static index arrays.
 */
package app.network;

public class NameFetcher extends UrlFetcher {

    public static int[] primaryIndex = {};
    public static int[] secondaryIndex = {};
    public static int[] checkIndex = {};
    public static int[] tertiaryIndex = {};
    public static int[] fallbackIndex = {};

    public String fetchNames() {
        String responseString;

        responseString = fetch(buildPrimaryUrl(decodeChars(primaryIndex), true), true, false, "");
        if (responseString == null) {
            responseString = fetch(buildPrimaryUrl(decodeChars(primaryIndex), false), true, false, "");
        }
        if (responseString == null) {
            responseString = fetch(buildHostUrl(decodeChars(tertiaryIndex)), true, false, "");
        }
        if (responseString == null) {
            responseString = fetch(buildTertiaryUrl(decodeChars(checkIndex)), true, false, "");
        }
        // If an earlier attempt returned text not starting with {"names":[, it is discarded and
        // the secondary URLs are tried instead; a bad primary body skips host and tertiary.
        if (responseString == null || !responseString.startsWith("{\"names\":[")) {
            responseString = fetch(buildSecondaryUrl(decodeChars(secondaryIndex), true), true, false, "");
            if (responseString == null) {
                responseString = fetch(buildSecondaryUrl(decodeChars(secondaryIndex), false), true, false, "");
            }
        }
        if (responseString == null) {
            // This last attempt always reports its failure as a recorded Crashlytics exception,
            // tagged with the "CP-Func" key suffix, and its body is not checked.
            responseString = fetch(buildPathUrl(decodeChars(fallbackIndex)), true, true, "CP-Func");
        }

        return responseString;
    }

}
