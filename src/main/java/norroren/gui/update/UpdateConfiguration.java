/*
 * Holds the update descriptor, an XML properties file, and turns its entries into a version,
 * release date, download URL and per-language change descriptions. load must run first; until then
 * every getter reads an empty property set. Each language in the locale array also has its own
 * property, keyed by its language code, holding the URL of its HTML description.
 */
package norroren.gui.update;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.InvalidPropertiesFormatException;
import java.util.Locale;
import java.util.Properties;
import java.util.StringTokenizer;

import ms.gui.framework.application.Version;

import util.FileDownloader;

public class UpdateConfiguration
{
	public static final String VERSION = "version";

	public static final String LOCALE_ARRAY = "locale array";

	public static final String DATE = "date";

	public static final String UPDATE_URL = "update url";

	public Version getVersion()
	{
		return Version.parse(configuration.getProperty(VERSION));
	}

	public Date getReleaseDate()
	{
		try
		{
			// Parses the short English date form written by UpdateFileWriter; text in any other
			// form returns null.
			return DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).parse(
					configuration.getProperty(DATE));
		} catch (ParseException e)
		{
			return null;
		}
	}

	public URL getDownloadURL() throws MalformedURLException
	{
		return new URL(configuration.getProperty(UPDATE_URL));
	}

	public boolean containsDefaultLocale()
	{
		String array = configuration.getProperty(LOCALE_ARRAY);
		// Empty tokens are skipped, so a trailing comma is harmless: "en,de," with default
		// language "de" returns true.
		StringTokenizer tokenizer = new StringTokenizer(array, ",", false);

		String locale;
		while (tokenizer.hasMoreTokens())
		{
			locale = tokenizer.nextToken();

			if (Locale.getDefault().getLanguage().equals(locale))
				return true;
		}
		return false;
	}

	public String getUpdateDescription(Locale locale) throws Exception
	{
		String lang = locale.getLanguage();

		System.out.println(configuration);
		System.out.println(locale);

		URL url = new URL(configuration.getProperty(lang));
		File temp = File.createTempFile("norroren_update_description", ".html");

		try
		{
			new FileDownloader().downloadFile(url, temp, 4096);

			String description = "";

			try (BufferedReader input = new BufferedReader(new FileReader(temp)))
			{
				String buffer;
				while ((buffer = input.readLine()) != null)
					description += buffer;
			}

			return description;
		} finally
		{
			temp.delete();
		}
	}

	public void load(File file) throws InvalidPropertiesFormatException, FileNotFoundException,
	        IOException
	{
		// loadFromXML closes the stream once it returns.
		configuration.loadFromXML(new FileInputStream(file));
	}

	private Properties configuration = new Properties();
}
