/*
 * Standalone tool that writes an update descriptor in the format UpdateConfiguration reads, saving
 * it as update2.xml in the working directory.
 */
package norroren.gui.update;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import ms.gui.framework.application.Version;

public class UpdateFileWriter
{
	public static void main(String args[]) throws Exception
	{
		Properties properties = new Properties();

		properties.setProperty(UpdateConfiguration.VERSION, new Version(new int[]{2, 1, 0, 10, 0}).toString());
		properties.setProperty(UpdateConfiguration.UPDATE_URL, new URL("http://updates.example/update/norroren/2.1/norroren_2-1_B10.zip").toString());
		// Same short English date form that getReleaseDate parses.
		properties.setProperty(UpdateConfiguration.DATE, DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH)
		        .format(new Date()));

		Locale locales[] = new Locale[]{Locale.ENGLISH, Locale.GERMAN};
		URL localeURLS[] = new URL[]{new URL("http://updates.example/update/norroren/2.1/norroren_2-1_B10_en.html"), new URL("http://updates.example/update/norroren/2.1/norroren_2-1_B10_de.html")};
		
		String localesString = "";
		for(Locale l : locales)
			localesString += l.getLanguage() + ",";
		
		properties.setProperty(UpdateConfiguration.LOCALE_ARRAY, localesString);
		
		for(int i=0;i<locales.length;i++)
			properties.setProperty(locales[i].getLanguage(), localeURLS[i].toString());
		
		properties.storeToXML(new FileOutputStream(new File("update2.xml")), "Norroren Update file");
	}
}
