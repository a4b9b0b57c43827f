/*
 * Copies a URL's content into a file in chunks of the given buffer size. After each chunk it
 * notifies the registered Observers with the fraction of bytes written so far, so observers must
 * be added before downloadFile is called.
 */
package util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Observable;

public class FileDownloader extends Observable {

    public FileDownloader() {

    }

    public void downloadFile(URL urlToRead, File fileToWrite, int BUFFER) throws IOException {


            URLConnection connection = urlToRead.openConnection();
            int numFileBytes = connection.getContentLength();
            try (BufferedInputStream input = new BufferedInputStream(connection.getInputStream());
                    BufferedOutputStream output =
                            new BufferedOutputStream(new FileOutputStream(fileToWrite))) {

                byte[] buffer = new byte[BUFFER];
                int numBytesRead = 0;
                int numAbsBytesHandled = 0;

                // The fraction is computed against getContentLength, which returns -1 when the
                // length is unknown. In that case the reported values are negative.
                while ((numBytesRead = input.read(buffer, 0, BUFFER)) >= 0) {
                    output.write(buffer, 0, numBytesRead);
                    numAbsBytesHandled += numBytesRead;
                    // setChanged must precede each notifyObservers call, because otherwise
                    // Observable does not call the observers.
                    setChanged();
                    notifyObservers(new Double((double) numAbsBytesHandled/numFileBytes));
                }
                output.flush();
            }
    }


}
