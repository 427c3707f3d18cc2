/*
 * Builds request URLs from int arrays and downloads them over HttpURLConnection, reporting
 * failures to Crashlytics instead of throwing. Each build method joins decoded prefix, middle and
 * suffix parts around a core string that the subclasses pass in. fetch downloads one URL as plain
 * or zipped text and returns null on failure, so callers chain attempts with null checks.
 * isReachable only tests for an HTTP 200 answer.
 */
package app.network;

import com.google.common.io.ByteStreams;
import com.google.common.io.CharStreams;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.zip.ZipInputStream;

public class UrlFetcher {
    /**
     * Primary and secondary URL parts. Their build methods always use the prefix and suffix and
     * pick either the Alt or the Fallback middle part.
     */
    public int[] primaryPrefix = {};
    public int[] primaryPrefixAlt = {};
    public int[] primaryPrefixFallback = {};
    public int[] primarySuffix = {};

    public int[] secondaryPrefix = {};
    public int[] secondaryPrefixAlt = {};
    public int[] secondaryPrefixFallback = {};
    public int[] secondarySuffix = {};

    public int[] tertiaryPrefix = {};
    public int[] tertiarySuffix = {};

    /**
     * Host URL parts. buildHostUrl puts both prefixes before the core and hostSuffix after it.
     */
    public int[] hostPrefix = {};
    public int[] hostPrefixExtra = {};
    public int[] hostSuffix = {};

    /**
     * Path URL parts. Unlike the other layouts, buildPathUrl appends the core after all three
     * parts.
     */
    public int[] pathPrefix = {};
    public int[] pathMiddle = {};
    public int[] pathSuffix = {};

    /**
     * Each int is narrowed to a char, so only its low 16 bits count. For example, {72, 105} gives
     * "Hi", and an empty array gives "".
     */
    public String decodeChars(int[] ints) {
        StringBuilder s = new StringBuilder();
        for (int i : ints) {
            s.append(Character.toString((char) i));
        }
        return s.toString();
    }

    public String buildHostUrl(String core) {
        return(decodeChars(hostPrefix) + decodeChars(hostPrefixExtra) + core + decodeChars(hostSuffix));
    }

    public String buildPathUrl(String core) {
        return(decodeChars(pathPrefix) + decodeChars(pathMiddle) + decodeChars(pathSuffix) + core);
    }

    /**
     * using true selects primaryPrefixAlt and false selects primaryPrefixFallback; callers try
     * true first.
     */
    public String buildPrimaryUrl(String core, boolean using) {
        if (using) {
            return (decodeChars(primaryPrefix) + decodeChars(primaryPrefixAlt) + core + decodeChars(primarySuffix));
        } else {
            return (decodeChars(primaryPrefix) + decodeChars(primaryPrefixFallback) + core + decodeChars(primarySuffix));
        }
    }

    public String buildTertiaryUrl(String core) {
        return(decodeChars(tertiaryPrefix) + core + decodeChars(tertiarySuffix));
    }

    /**
     * Returns the body, or null for a bad URL, a failed connection or read, or a status other than
     * 200. firstRun true also calls recordException; false only sets keys and logs. direct is
     * appended to key names so callers can tell attempts apart.
     */
    public String fetch(String sUrl, boolean isZip, boolean firstRun, String direct) {

        String responseFromService = null;

        String tTT;

        try {
            URL url = new URL(sUrl);
            HttpURLConnection urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            InputStream inputStream = null;
            try {
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                // A status other than 200 is turned into an exception so it follows the same
                // logging path as connection failures. Its code and message are also saved as
                // keys.
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    String responseMsg = urlConnection.getResponseMessage();
                    FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.responseCode_" + direct, responseCode);
                    FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.responseMessage_" + direct, responseMsg);
                    throw new Exception(
                            "Server returned HTTP " + responseCode + " " + responseMsg);
                }

                inputStream = urlConnection.getInputStream();

                responseFromService = isZip?
                        readZip(inputStream):
                        readPlain(inputStream);

            } catch (Exception e) {
                // Connection, status or read failure; logged under time-stamped keys
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.E.locale_" + direct, Locale.getDefault().getCountry());
                // These keys carry a per-second timestamp. Two failures with the same direct
                // within one second overwrite each other's keys.
                tTT = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss").format(new Timestamp(System.currentTimeMillis()));
                if (firstRun) {
                    FirebaseCrashlytics.getInstance().setCustomKey("toLogError2_" + direct + "_" + tTT, firstRun);
                    FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl2_" + direct + "_" + tTT, sUrl);
                    FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.Exception2_" + direct + "_" + tTT, e.toString());
                    FirebaseCrashlytics.getInstance().log("Exception2: Internet and Server Issue_" + direct + "_" + tTT);
                    FirebaseCrashlytics.getInstance().recordException(e);
                } else {
                    FirebaseCrashlytics.getInstance().setCustomKey("toLogError1_" + direct + "_" + tTT, firstRun);
                    FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl1_" + direct + "_" + tTT, sUrl);
                    FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.Exception1_" + direct + "_" + tTT, e.toString());
                    FirebaseCrashlytics.getInstance().log("Exception1: Internet and Server Issue_" + direct + "_" + tTT);
                }
            } finally {
                // If close throws, disconnect is skipped and the outer IOException handler runs,
                // but a body already read is still returned.
                if (inputStream != null) {
                    inputStream.close();
                }
                urlConnection.disconnect();
            }
        } catch (MalformedURLException e) {
            // Incorrect URL
            FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.MUE.locale", Locale.getDefault().getCountry());
            // This handler is reached only from the URL constructor, since failures after connect
            // are caught inside. Its keys have no direct or timestamp, so each failure overwrites
            // the last.
            if (firstRun) {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError4", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl4", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.MalformedURLException4", e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError3", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl3", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.MalformedURLException3", e.toString());
                FirebaseCrashlytics.getInstance().log("MalformedURLException3: Internet Issue");
            }
        } catch (IOException e ) {
            // I/O failure opening the connection or closing the stream
            FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.IOE.locale", Locale.getDefault().getCountry());
            // Raised by openConnection, or by closing the stream in the finally block.
            if (firstRun) {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError6", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl6", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.IOException6", e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError5", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl5", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.IOException5", e.toString());
                FirebaseCrashlytics.getInstance().log("IOException5: Internet Issue");
            }
        } catch (Exception e) {
            // Other special cases
            FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.E.locale", Locale.getDefault().getCountry());
            // Catches any other exception outside the inner try, such as a ClassCastException when
            // the opened connection is not HTTP.
            if (firstRun) {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError8", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl8", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.Exception8", e.toString());
                FirebaseCrashlytics.getInstance().recordException(e);
            } else {
                FirebaseCrashlytics.getInstance().setCustomKey("toLogError7", firstRun);
                FirebaseCrashlytics.getInstance().setCustomKey("serviceUrl7", sUrl);
                FirebaseCrashlytics.getInstance().setCustomKey("getResponseFromService.Exception7", e.toString());
                FirebaseCrashlytics.getInstance().log("Exception7: Internet Issue");
            }
        }
        return (responseFromService);
    }

    /**
     * Uses the same layout as buildPrimaryUrl, built from the secondary parts.
     */
    public String buildSecondaryUrl(String core, boolean using) {
        if (using) {
            return (decodeChars(secondaryPrefix) + decodeChars(secondaryPrefixAlt) + core + decodeChars(secondarySuffix));
        } else {
            return (decodeChars(secondaryPrefix) + decodeChars(secondaryPrefixFallback) + core + decodeChars(secondarySuffix));
        }
    }

    /**
     * Returns true only when the server answers 200 and the body stream opens; the body is never
     * read. Any Exception gives false after disconnecting. An Error is rethrown after
     * disconnecting.
     */
    public boolean isReachable(String sUrl) {
        HttpURLConnection urlConnection;
        InputStream inputStream;

        try {
            URL url = new URL(sUrl);
            urlConnection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            try {
                urlConnection.connect();
                int responseCode = urlConnection.getResponseCode();
                if (responseCode != HttpURLConnection.HTTP_OK) {
                    throw new Exception(
                            "Server returned HTTP " + urlConnection.getResponseCode()
                                    + " " + urlConnection.getResponseMessage());
                }

                inputStream = new BufferedInputStream(urlConnection.getInputStream());

            } catch (Exception e) {
                urlConnection.disconnect();
                return(false);
            } catch (Throwable e) {
                urlConnection.disconnect();
                throw e;
            }
            // If close fails, the outer handler returns false and disconnect is skipped.
            inputStream.close();
            urlConnection.disconnect();
        } catch (Exception e) {
            return(false);
        }
        return (true);
    }

    public String readPlain(final InputStream is) throws IOException {
        // The bytes are decoded with the platform default charset, unlike readZip, which uses
        // UTF-8.
        return new String(ByteStreams.toByteArray(is));
    }

    public String readZip(final InputStream is) throws IOException {
        final ZipInputStream zipInputStream = new ZipInputStream(is);
        InputStreamReader inputStreamReader = null;
        String result = null;

        try {
            // Each entry is read to its end into result, overwriting the previous entry. The last
            // entry's text is returned, or null if the archive has no entries.
            while (zipInputStream.getNextEntry() != null) {
                inputStreamReader
                        = new InputStreamReader(zipInputStream, StandardCharsets.UTF_8);
                result = CharStreams.toString(inputStreamReader);
            }
        } finally {
            // Closing the last reader also closes the zip stream under it. The direct close below
            // covers an archive with no entries.
            if (inputStreamReader != null) {
                inputStreamReader.close();
            }
            zipInputStream.close();
        }

        return(result);
    }

}
