package ms.gui.framework.application.properties;

import java.awt.Color;
import java.awt.Dimension;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Properties;

import ms.gui.framework.application.language.LanguageDataManager;

/**
 * Properties object of the application.
 * <br>
 * Set and get methods are implemented with strings and therefore a good parsing realization is needed.
 * For parsing use the {@linkplain StringUtils} class.
 * <br>
 * Registered properties listeners are informed about every changed property.
 */
public class ApplicationProperties extends Properties
{
	private static final long serialVersionUID = 84529633165654349L;
	
	/** 
	 * Property key for the applications locale.<br>
	 * If the value is equal to {@link #SYSTEM_LOCALE} the {@linkplain Locale#getDefault()} is used.
	 */
	public static final String LOCALE_PROPERTY = "locale";
	
	/**
	 * Stored value of LOCALE_PROPERTY that means "use Locale.getDefault()".
	 */
	private static final String SYSTEM_LOCALE = "default";
	
	private ArrayList<PropertiesListener> listeners = new ArrayList<PropertiesListener>();
	
	/*
	 * (non-Javadoc)
	 * @see java.util.Properties#setProperty(java.lang.String, java.lang.String)
	 */
	@Override
	public Object setProperty(String key, String value)
	{
		// The value is stored before listeners run, so a listener reading the key sees the new
		// value. The event fires even if the value did not change.
		Object prevValue = super.setProperty(key, value);
		
		PropertiesEvent event = new PropertiesEvent(this, key);
		for(PropertiesListener listener : listeners)
		{
			listener.propertyChanged(event);
		}
		
		return prevValue;
	}
	
	/**
	 * Sets the property value of a specified class type.
	 * 
	 * @param key The key of the propertie.
	 * @param value The value of the propertie.
	 * @return The previous value or null.
	 */
	public Object setProperty(String key, Object value) 
	{
		// Picks the StringUtils format from the runtime type; any other type is stored with
		// toString(). A null value reaches value.toString() and throws.
		if(value instanceof Integer)
			return this.setProperty(key, StringUtils.toString((Integer)value));
		else if(value instanceof Boolean)
			return this.setProperty(key, StringUtils.toString((Boolean)value));
		else if(value instanceof Color)
			return this.setProperty(key, StringUtils.toString((Color)value));
		else if(value instanceof Dimension)
			return this.setProperty(key, StringUtils.toString((Dimension)value));
		else if(value instanceof Date)
			return this.setProperty(key, StringUtils.toString((Date)value));
		
		return this.setProperty(key, value.toString());
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.util.Properties#getProperty(java.lang.String)
	 */
	@Override
	public String getProperty(String key)
	{
		// Like Properties, this falls back to the defaults given to the constructor and returns
		// null if the key is in neither.
		return super.getProperty(key);
	}
	
	/**
	 * Gets the property value of a specified class type.
	 * 
	 * @param key The key of the propertie.
	 * @param type The class type to parse the value into.
	 * @return The parsed value.
	 * @throws UnsupportedOperationException If the parsing of the given type is not supported.
	 */
	public <T> T getProperty(String key, Class<T> type)
	{
		// Only these five types can be read back; String.class throws. A missing key hands null to
		// the parser.
		String value = this.getProperty(key);
		
		if(type == Integer.class)
			return type.cast(StringUtils.toInteger(value));
		else if(type == Boolean.class)
			return type.cast(StringUtils.toBoolean(value));
		else if(type == Color.class)
			return type.cast(StringUtils.toColor(value));
		else if(type == Dimension.class)
			return type.cast(StringUtils.toDimension(value));
		else if(type == Date.class)
			return type.cast(StringUtils.toDate(value));
		else
			throw new UnsupportedOperationException("Parsing the given class type is not supported.");
	}
	
	/**
	 * Gets the lacale of the properties.
	 * 
	 * @return The propertie locale or the system defined one, if the propertie value equals {@link #SYSTEM_LOCALE}
	 */
	public Locale getPropertiesLocale()
	{
		String locale = getProperty(LOCALE_PROPERTY);
		// The locale property must be present here or in the defaults, otherwise locale.equals
		// fails.
		if(locale.equals(SYSTEM_LOCALE))
			return Locale.getDefault();
		else
			return LanguageDataManager.localeFromName(locale);
	}
	
	/**
	 * Add a properties listener to the list.
	 * 
	 * @param listener The listener.
	 */
	public void addPropertiesListener(PropertiesListener listener)
	{
		listeners.add(listener);
	}
	
	/**
	 * Remove a properties listener from the list.
	 * 
	 * @param listener The listener.
	 */
	public void removePropertiesListener(PropertiesListener listener)
	{
		listeners.remove(listener);
	}
	
	/*
	 * (non-Javadoc)
	 * @see java.util.Properties#Properties(java.util.Properties)
	 */
	public ApplicationProperties(Properties defaultProp)
	{
		// Defaults are seen by getProperty but not by containsKey or keys().
		super(defaultProp);
	}
	
	public ApplicationProperties()
	{
		
	}
}
