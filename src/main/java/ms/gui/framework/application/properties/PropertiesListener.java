package ms.gui.framework.application.properties;

import ms.gui.framework.event.EventListener;

/**
 * Listener for properties change.
 */
public interface PropertiesListener extends EventListener
{
	/**
	 * Called if a propertie has changed.
	 * 
	 * @param event The event, that occured.
	 */
	public void propertyChanged(PropertiesEvent event);
}
