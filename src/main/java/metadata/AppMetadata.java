package metadata;

/**
 * The versions of the two server datasets: the names file and the trending file.
 */
public class AppMetadata {
    /**
     * Compare versions as numbers, not text: 2.10 and 2.1 are the same double.
     */
    public final double nameFileVersion;
    public final double trendingFileVersion;

    public AppMetadata(double nameFileVersion, double trendingFileVersion) {
        this.nameFileVersion = nameFileVersion;
        this.trendingFileVersion = trendingFileVersion;
    }

    public double getNameFileVersion() {
        return nameFileVersion;
    }

    public double getTrendingFileVersion() {
        return trendingFileVersion;
    }
}
