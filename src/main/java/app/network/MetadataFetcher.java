/*
 * Fetches a plain-text config by trying a fixed sequence of URLs and keeping the first non-null
 * response. Each URL's core comes from one of the static index arrays, wrapped in UrlFetcher's
 * prefix and suffix parts.
 */
package app.network;

public class MetadataFetcher extends UrlFetcher {

    public static int[]primaryIndex= {};
    public static int[]secondaryIndex= {};
    public static int[]checkIndex = {};
    public static int[]tertiaryIndex = {};
    public static int[]fallbackIndex = {};

    public String fetchConfig(boolean finalFallback) {
        String responseString;

        responseString = fetch(buildPrimaryUrl(decodeChars(primaryIndex), true), false, false, "");
        if (responseString == null) {
            responseString = fetch(buildPrimaryUrl(decodeChars(primaryIndex), false), false, false, "");
        }
        if (responseString == null) {
            responseString = fetch(buildHostUrl(decodeChars(tertiaryIndex)), false, false, "");
        }
        if (responseString == null) {
            responseString = fetch(buildTertiaryUrl(decodeChars(checkIndex)), false, false, "");
        }
        // This is the only body check. If an earlier attempt returned text not starting with
        // {"trending, it is replaced by the secondary URLs, so host and tertiary are skipped after
        // a bad primary body.
        if (responseString == null || !responseString.startsWith("{\"trending")) {
            responseString = fetch(buildSecondaryUrl(decodeChars(secondaryIndex), true), false, false, "");
            if (responseString == null) {
                responseString = fetch(buildSecondaryUrl(decodeChars(secondaryIndex), false), false, false, "");
            }
        }
        if (responseString == null) {
            // This is the last resort and its body is not checked. finalFallback becomes fetch's
            // firstRun, so only a failure here can be recorded as a Crashlytics exception.
            responseString = fetch(buildPathUrl(decodeChars(fallbackIndex)), false, finalFallback, "CP-Func");
        }

        return responseString;
    }
}
