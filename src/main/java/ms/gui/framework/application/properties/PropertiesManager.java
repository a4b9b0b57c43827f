package ms.gui.framework.application.properties;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

import ms.gui.di.OS;
import ms.gui.di.OSUtility;
import ms.gui.framework.application.Version;

/**
 * Class to manage the application properties.
 * <br>
 * The default properties for each application are read from a dedicated default properties path.
 * The user profile properties will be stored in <code>%AppDataDir%/[applicationname]/properties.xml</code>
 */
public class PropertiesManager 
{
	private String defaultPropertiesPath;
	private String applicationName;
	
	private static String FILE_NAME = "properties.xml";
	/** Key of the propertie, which contains the version */
	public static String VERSION_KEY = "properties version";
	
	/**
	 * Returns the path of the default application properties, that is used by the manager.
	 * 
	 * @return The default properties path.
	 */
	public String getDefaultPropertiesPath()
	{
		return defaultPropertiesPath;
	}
	
	/**
	 * Creates a instance of {@link ApplicationProperties} wich is used for the propertyfile in {@linkplain PropertiesManager#getDefaultPropertiesPath()}.
	 * 
	 * @return The default properties.
	 * @throws IOException If something went wrong extracting the properties from disk.
	 */
	public ApplicationProperties getDefaultProperties() throws IOException
	{
		// The path is concatenated directly, so it must end with a separator: "conf/" gives
		// "conf/properties.xml".
		File defaultFile = new File(defaultPropertiesPath + FILE_NAME);
		if(!defaultFile.exists())
		{
			// A missing default file is reported unchecked rather than as the declared
			// IOException.
			throw new RuntimeException("PropertiesManager: default properties' file were not found: " + defaultFile.getAbsolutePath());
		}
		ApplicationProperties defaultProporties = new ApplicationProperties();
		defaultProporties.loadFromXML(new FileInputStream(defaultFile));
		
		return defaultProporties;
	}
	
	/**
	 * Sets all properties in the given {@link Properties} object to the default values.
	 * 
	 * @param properties The reference to the {@link ApplicationProperties} to reset.
	 * @throws IOException If something went wrong extracting the properties from disk.
	 */
	public void resetPropertiesToDefault(ApplicationProperties properties) throws IOException
	{
		ApplicationProperties defaultProps = getDefaultProperties();
		
		// keys() lists only entries in the default file itself. Only keys the target holds
		// directly are reset, each through setProperty, so listeners fire once per key.
		Enumeration<Object> keys = defaultProps.keys();
		while(keys.hasMoreElements())
		{
			String key = keys.nextElement().toString();
			if(properties.containsKey(key))
			{
				properties.setProperty(key, defaultProps.getProperty(key));
			}
		}
	}
	
	/**
	 * Returns the with application data directory.<br>
	 * The corresponding directory in windows is %AppData%.
	 * 
	 * @return The application data directory
	 */
	private String getAppDataFolderPath()
	{
		// Windows uses APPDATA, macOS uses ~/Library, and every other system uses user.home.
		OS os = OSUtility.getCurrentOS();
		if(os.equals(OS.WINDOWS))
			return System.getenv("APPDATA") + "/";
		else if(os.equals(OS.MAC_OS))
			return System.getenv("HOME") + "/Library/";
		else
			return System.getProperty("user.home") + "/";
	}
	
	/**
	 * Extracts the version from a given Properties.
	 * 
	 * @param properties The properties to read from.
	 * @return The version value of the properties under the version key or null if the key is missing.
	 */
	private Version getPropertiesVersion(ApplicationProperties properties)
	{
		if(properties.containsKey(VERSION_KEY))
		{
			// Returns null when the key is absent, which turns off the version comparison in
			// loadProperties.
			return Version.parse(properties.getProperty(VERSION_KEY));
		}
		
		return null;
	}
	
	/**
	 * Returns the path of the profile, that is used by the manager.
	 * 
	 * @return The profile properties path.
	 */
	public String getProfilePath()
	{
		// For example, on Windows with application "Editor": %APPDATA%/Editor/properties.xml.
		return getAppDataFolderPath() + applicationName + "/" + FILE_NAME;
	}
	
	/**
	 * Loads the stored properties for this application.<br>
	 * Without any default properties including all default properties for the application.
	 * 
	 * @see #getDefaultProperties()
	 * @return The restored properties. If nothing is stored anywhere it will return the default properties.
	 * @throws IOException If something went wrong extracting the properties from disk.
	 */
	public ApplicationProperties loadProperties() throws IOException
	{
		File file = new File(getProfilePath());
		// Defaults are read first, so a missing default file fails the load even when a profile
		// exists.
		ApplicationProperties defaultProperties = getDefaultProperties();
		
		if(!file.exists())
		{
			return defaultProperties;
		}
		
		ApplicationProperties properties = null;
		try
		{
			// The profile is layered over the defaults, so keys it lacks fall back to default
			// values. A profile that cannot be read yields the defaults instead.
			properties = new ApplicationProperties(defaultProperties);
			properties.loadFromXML(new FileInputStream(file));
		}
		catch(Exception e)
		{
			return defaultProperties;
		}
		
		// The profile is dropped only if both files carry a version and they differ. containsKey
		// ignores defaults, so a profile without its own version key is kept.
		Version defaultVersion = getPropertiesVersion(defaultProperties);
		Version version = getPropertiesVersion(properties);
		if(defaultVersion != null & version != null && !version.equals(defaultVersion))
		{
			return defaultProperties;
		}
		
		return properties;
	}
	
	/**
	 * Save the given properties in the profile folder.
	 * 
	 * @param properties The properties to save.
	 * @throws IOException If something went wrong persisting the properties to disk.
	 */
	public void saveProperties(Properties properties) throws IOException
	{
		// Same path as getProfilePath().
		File file = new File(getAppDataFolderPath() + applicationName + "/" + FILE_NAME);
		File parent = file.getParentFile();
		
		if(!parent.exists())
		{
			// Creates the application folder on first save.
			parent.mkdirs();
		}
		
		// storeToXML writes only the object's own entries, so values that exist only as defaults
		// are not copied into the profile. It leaves the stream open, so it is closed here.
		try(FileOutputStream out = new FileOutputStream(file))
		{
			properties.storeToXML(out, applicationName + " properties");
		}
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param defaultPropertiesPath The path for the pre defined propertiesfile.<br> NOT allowed to be null!
	 * @param applicationName The name of the application, to identify the correct AppData folder. NOT allowed to be null!
	 */
	public PropertiesManager(String defaultPropertiesPath, String applicationName)
	{
		// Both values are used in path building, so null is rejected up front.
		if(defaultPropertiesPath == null)
		{
			throw new IllegalArgumentException("PropertiesManager: Default properties path is not allowed to be null!");
		}
		
		if(applicationName == null)
		{
			throw new IllegalArgumentException("PropertiesManager: application name is not allowed to be null!");
		}
		
		this.defaultPropertiesPath = defaultPropertiesPath;
		this.applicationName = applicationName;
	}
}
