package norroren.application;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Locale;

import ms.gui.di.swing.DIUtility;
import ms.gui.framework.application.ApplicationWindow;
import ms.gui.framework.application.DocumentBasedApplication;
import ms.gui.framework.application.DocumentWindow;
import ms.gui.framework.application.MultiWindow;
import ms.gui.framework.application.Version;
import ms.gui.framework.application.language.LanguageDataManager;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesManager;
import ms.gui.framework.image.SwingImageManager;

import norroren.document.SV21Document;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.dialog.FilePreferencesDialog;
import norroren.gui.windows.NorrorenAboutWindow;
import norroren.gui.windows.NorrorenPropertiesWindow;

/** The implementation of the framework based application of the Norroren 2.1 default (without settings).
 *
 * <br>
 * Defines and reacts on the user interaction. Creates the document windows and acts as main class.
 * 
 */
public class NorrorenApplication extends DocumentBasedApplication<SV21Document>
{	
	/** If the application is executed in debug mode.
	 */
	public static boolean DEBUG = true;
	
	/** The main instance of the Norroren application.
	 */
	private static NorrorenApplication app;
	
	/**
	 * Returns the main-instance of the application.
	 *
	 * <br><br>
	 * Allows the application to receive a unique instance (singleton) of itself.
	 *
	 * @return The instance of the application.
	 */
	public static NorrorenApplication getInstance()
	{
		// If the constructor throws IOException, it is rethrown as the cause of an unchecked one,
		// and the next call tries again.
		if (app == null)
		  try {
        app = new NorrorenApplication();
      } catch (IOException e) {
        throw new UncheckedIOException(e);
      }
		return app;
	}

	/** The image manager of the application.
	 */
	private SwingImageManager imageManager;
	
	/**
	 * Returns the image manager of the application.
	 *
	 * <br><br>
	 * Images can be received over this manager.
	 *
	 * @return The image manager of the application.
	 */
	public SwingImageManager getImageManager() { return imageManager; }
	
	/**Creates the application component.
	 * <br><br>
	 * This method is called by getInstance.
	 * @throws IOException 
	 */
	public NorrorenApplication() throws IOException
	{
		super(new NorrorenApplicationBehavior(), new Version(2, 1, 0, 11, 0), new NorrorenWindowControllerBehavior());
		// Properties, language data and images are set after super(), which receives only the two
		// behaviors and the version.
		setPropertiesManager(new PropertiesManager("default/properties/", "Norroren"));
		setLanguageDataManager(new LanguageDataManager("lang/", "xml", Locale.ENGLISH));
		// The trailing slash is needed because ImageManager appends names without a separator.
		imageManager = new SwingImageManager("pictures/");
	}

	/**
	 * The cast requires the parent to be an SV21DocumentWindow or null; any other window throws
	 * ClassCastException.
	 */
	@Override
  public SV21Document createDocument(DocumentWindow<SV21Document> parent)
  {
	  // Create an instance of the {@link FilePreferencesDialog} with empty information.
    FilePreferencesDialog dialog = new FilePreferencesDialog((SV21DocumentWindow) parent, null, false);
    
    // Return the document created by the dialog.
    return dialog.getDocument();
  }

	@Override
	protected SV21DocumentWindow createDocumentWindow()
	{
		return new SV21DocumentWindow();
	}

	@Override
	public ApplicationWindow createAboutWindow()
	{
		return new NorrorenAboutWindow();
	}

	@Override
	public MultiWindow createPropertiesWindow()
	{
		return new NorrorenPropertiesWindow();
	}

	@Override
	public String getName()
	{
		return "Norroren";
	}
	
	/**
	 * Main method. Starts the application.
	 *
	 * <br><br>
	 * Usually this method is only called at startup. Here the complete start-stuff happens.
	 */
	public static void main(String[] args)
	{
	  // This runs before the application instance is created.
	  DIUtility.init("Norroren");
		NorrorenApplication app = getInstance();
		File toOpen = null;
		
		ApplicationProperties properties = app.getProperties();
		// The last file is reopened only when the flag is set, a path is stored and the file still
		// exists. Otherwise toOpen stays null.
		if (properties.getProperty("automatically open last opened file", Boolean.class))
		{
			String lastOpenedFile = properties.getProperty("last opened file");
			if(lastOpenedFile!=null)
			{
				File file = new File(lastOpenedFile);
				if (file.exists()) toOpen = file;
			}
		}
		// This is called with null when there is nothing to reopen.
		app.openDocument(toOpen);
	}	
}
