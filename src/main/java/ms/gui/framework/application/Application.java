package ms.gui.framework.application;

import java.io.IOException;

import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.language.LanguageDataManager;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.properties.PropertiesManager;

/**
 * Application object.
 *
 */
public abstract class Application {
	/**
	 * Application behavior used by the application.
	 */
	protected ApplicationBehavior behavior;
	
	/**
	 * Manager of the application properties.
	 */
	protected PropertiesManager propertiesManager;
	
	/**
	 * Application properties of the application.
	 */
	protected ApplicationProperties properties;
	
	/**
	 * Manager of the language data.
	 */
	protected LanguageDataManager languageDataManager;
	
	/**
	 * Language data of the manager.
	 */
	protected LanguageData languageData;
	
	/**
	 * Version of the program.
	 */
	protected Version version;
	
	/**
	 * Returns the name of the application.
	 * 
	 * @return
	 * 		Application name.
	 */
	public abstract String getName();
	
	/**
	 * Returns the application behavior.
	 * 
	 * @return
	 * 		Application behavior.
	 */
	public ApplicationBehavior getApplicationBehavior() {
		return behavior;
	}
	
	/**
	 * Returns the application properties.
	 * 
	 * @return
	 * 		Application properties; null if no properties manager was set.
	 */
	public ApplicationProperties getProperties() {
		return properties;
	}
	
	/**
	 * Returns the language data.
	 * 
	 * @return
	 * 		Language data; null if no language data manager was set.
	 */
	public LanguageData getLanguageData() {
		return languageData;
	}
	
	/**
	 * Returns the version of the program.
	 * 
	 * @return
	 * 		Version.
	 * @see Version
	 */
	public Version getVersion() {
		return version;
	}
	
	/**
	 * Sets the properties manager of the application.
	 * Loads the properties if a manager was set.
	 * 
	 * @param manager
	 * 		Properties manager
	 * @throws IOException
	 * 		If the properties can not be loaded.
	 * @see PropertiesManager#loadProperties()
	 */
	public void setPropertiesManager(PropertiesManager manager) throws IOException {
		// A null manager is ignored, so the previous manager and properties stay in place.
		if (manager != null) {
			propertiesManager = manager;
			// The manager is stored before loading, so if loading throws an IOException the new
			// manager is kept but the properties stay unchanged.
			properties = propertiesManager.loadProperties();
		}
	}
	
	/**
	 * Returns the properties manager.
	 * 
	 * @return
	 * 		Properties manager; null if no properties manager was set.
	 */
	public PropertiesManager getPropertiesManager() {
		return propertiesManager;
	}
	
	/**
	 * Sets the language data manager of the application.
	 * Loads the language data if a manager was set. The language data present in the language files is identified by keys in a key-value manner.
	 * The language data manager loads the language data with the help of the relevant keys defined in
	 * the class {@link LanguageData}.
	 * 
	 * @param manager
	 * 		Language data manager
	 * @throws IOException
	 * 		If the language data can not be loaded.
	 * @see LanguageDataManager#loadLanguageData(Locale)
	 * @see LanguageData
	 */
	public void setLanguageDataManager(LanguageDataManager manager) throws IOException {
		if (manager != null) {
			languageDataManager = manager;
			// The locale comes from the loaded properties, so setPropertiesManager must have been
			// called with a non-null manager before this method.
			languageData = languageDataManager.loadLanguageData(properties.getPropertiesLocale());
		}
	}
	
	/**
	 * Returns the language data manager.
	 * 
	 * @return
	 * 		Language data manager; null if no language data manager was set.
	 */
	public LanguageDataManager getLanguageDataManager() {
		return languageDataManager;
	}

	/**
	 * Creates the application.
	 * 
	 * @param behaviorAB
	 * 		Application behavior
	 * @param version
	 * 		Version of the program
	 * @throws IOException
	 * 		If the properties or language data can not be loaded (by calling {@link #setPropertiesManager(PropertiesManager)} or {@link #setLanguageDataManager(LanguageDataManager)} or by another method of overloading class).
	 */
	public Application(ApplicationBehavior behaviorAB, Version version) throws IOException {
		super();
		
		if (behaviorAB == null)
			throw new IllegalArgumentException("Application: application behavior is not allowed to be null!");
		
		if (version == null)
			throw new IllegalArgumentException("Application: Version is not allowed to be null!");
		
		// Only behavior and version are set here. Properties and language data stay null until
		// their setters are called after construction.
		behavior = behaviorAB;
		
		this.version = version;
	}
}
