package ms.gui.framework.application.document;

import java.io.File;
import java.util.List;

import javax.swing.ImageIcon;

/**
 * This class handles all parts related to I/O data by some I/O handler.
 * It does not interact with the document directly but allows the user to do
 * common tasks like load and save.
 */
public interface DocumentManager<E extends Document> {

    /**
     * This method is responsible to save the document in some file.
     *
     * @param doc The document to be saved
     */
    public void saveDocument(E doc);

    /**
     * Loads a file and returns its document instance. If the
     * file was not found or some other exceptions occurs then this
     * method returns null.
     *
     * @param file The file to be loaded
     * @return The document instance containing the loaded data
     */
    public E loadDocument(File file);

    /**
     * Prints the document.
     *
     * @param doc The document to be printed.
     */
    public void printDocument(E doc);

    /**
     * Returns a description of the document type.
     *
     * @return String description of the file type needed for e.g. a file chooser.
     */
    public String getDescription();

    /**
     * Returns information about the file extensions for the saved documents
     * to load every file which format is handled.
     *
     * @return An array describing the possible file extensions.
     */
    public String[] getExtensions();

    /**
     * Returns the icons used for the documents handled by this manager.
     *
     * @return A list of the document icons.
     */
    public List<ImageIcon> getDocumentIcon();
}
