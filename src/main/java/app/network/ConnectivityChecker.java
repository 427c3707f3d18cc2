/*
 * Probes fixed store and social links to judge whether the app's store listing can be reached.
 */
package app.network;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class ConnectivityChecker extends UrlFetcher {

    public static int[] primaryIndex= {};
    public static int[] secondaryIndex= {};
    public static int[] checkIndex = {};
    public static int[] tertiaryIndex = {};
    public static int[] fallbackIndex = {};

    /**
     * Within each group, && stops at the first unreachable link, but all three groups are always
     * evaluated. Each probe blocks on network I/O. Only the Android group decides the result. The
     * other two groups only add a Crashlytics breadcrumb when both fail.
     */
    public boolean checkAppLinks() {
        boolean android = isReachable("https://play.google.com/store/apps/details?id=com.example.sampleapp")
                && isReachable("https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en_IN")
                && isReachable("https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en&gl=in")
                && isReachable("https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en_US&gl=US");
        boolean ios = isReachable("https://apps.apple.com/in/app/id0000000000")
                && isReachable("https://apps.apple.com/in/app/sampleapp/id0000000000")
                && isReachable("https://play.google.com/store/apps/details?id=com.example.sampleapp&hl=en_US&gl=US");
        boolean facebook = isReachable("https://vendor.example")
                && isReachable("https://www.facebook.com/SampleApp")
                && isReachable("https://twitter.com/SampleApp")
                && isReachable("https://www.instagram.com/sampleapp/");
        if(!facebook && !ios) {
            FirebaseCrashlytics.getInstance().log("NetworkService.isAppAvailable");
        }
        return(android);
    }

}
