/*
 * Checks network reachability by reading from public web sites. ping reports whether at least one
 * byte could be read from a URL, and testInternetConnection tries three sites in turn, stopping at
 * the first success.
 */
package util;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;

public class InternetUtilities {



    public static boolean ping(URL url) {

        BufferedInputStream input = null;
        boolean pingSuccessful = false;
        try {
            input = new BufferedInputStream(url.openStream());
            // read returns -1 only at end of stream, so an empty response counts as failure. Any
            // exception while opening or reading also gives false.
            pingSuccessful = input.read(new byte[1024]) != -1;
        } catch (final Exception e) {
            pingSuccessful = false;
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (final IOException e) {
                }
            }
        }
        return pingSuccessful;
    }

    public static boolean testInternetConnection() {
        try {
            // The || operator short-circuits, so later sites are contacted only if the earlier
            // ones fail.
            return ping(new URL("http://www.google.com/")) || ping(new URL("http://www.bing.com/")) || ping(new URL("http://www.amazon.com/"));
        } catch (final MalformedURLException e) {
            return false;
        }
    }

}
