package ms.gui.framework.application.properties;

import ms.gui.framework.event.Event;

/**
 * Event that is thrown from the {@linkplain ApplicationProperties} if a propertie has changed.
 */
public class PropertiesEvent extends Event<Object>
{
	/**
	 * Only the key is sent; listeners read the new value from the event source.
	 */
	private String changedKey;
	
	/**
	 * Returns the changed propertie key.
	 * 
	 * @return The propertie key.
	 */
	public String getChangedPropertyKey()
	{
		return changedKey;
	}
	
	/**
	 * Class constructor.
	 * 
	 * @param source The source object (the properties).
	 * @param changedKey The changed properties key.
	 */
	public PropertiesEvent( Object source, String changedKey ) 
	{
		super(source);
		this.changedKey = changedKey;
	}
}
