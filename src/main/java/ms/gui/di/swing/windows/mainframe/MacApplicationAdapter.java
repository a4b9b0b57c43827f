package ms.gui.di.swing.windows.mainframe;

import com.apple.eawt.Application;
import com.apple.eawt.ApplicationEvent;
import com.apple.eawt.ApplicationListener;

import ms.gui.framework.application.ApplicationBehavior;

/**
 * An ApplicationAdapter serves as bridge between the com.apple.eawt and the
 * Application class of the framework.
 */
public class MacApplicationAdapter implements ApplicationListener {

    /** Needed <code>Application</code> instance */
    private Application application;
    
    /** ApplicationBehavior which handles the requests of the system */
    private ApplicationBehavior behavior;
    
    /** Flag which decides if the adapter shall call handleQuit on its behavior or not. */
    private boolean handleQuit;
    
    /**
     * Enable the framework to react if the user wants to display the about information dialog
     * 
     * @param handleAbout 
     */
    public void setHandleAbout(boolean handleAbout) {
        // Enabling the menu and adding or removing the item are kept in step.
        application.setEnabledAboutMenu(handleAbout);
        if (handleAbout) {
            application.addAboutMenuItem();
        }
        else {
            application.removeAboutMenuItem();
        }
    }
    
    /**
     * Decide if the adapter shall pass a quit request of the system to its behavior and mark it as handled
     * 
     * @param handleQuit
     * 
     */
    public void setHandleQuit(boolean handleQuit) {
        this.handleQuit = handleQuit;
    }
    
    /**
     * Enable the framework to react if the user want to displays the preferences dialog.
     * 
     * @param handlePreferences
     */
    public void setHandlePreferences(boolean handlePreferences) {
        application.setEnabledPreferencesMenu(handlePreferences);
        if (handlePreferences) {
            application.addPreferencesMenuItem();
        }
        else {
            application.removePreferencesMenuItem();
        }
        
    }
    
    /**
     * Inject all the data needed for the behavior of this listener
     * 
     * @param behavior Interface which's implementation tells the listener the intended
     *      actions that could be done on request of the system.
     */
    public MacApplicationAdapter(ApplicationBehavior behavior) {            
        // Checked before registering, so a rejected adapter is never added as a listener.
        if (behavior == null) {
            throw new IllegalArgumentException("MacApplicationAdapter: Applicationbehavior cannot be null!");
        }
               
        this.behavior = behavior;
        
        application = Application.getApplication();
        application.addApplicationListener(this);
        // The About item starts hidden and only appears after setHandleAbout(true).
        application.removeAboutMenuItem();
    }
             
    public void handleAbout(ApplicationEvent event) {
        behavior.handleAbout();
        // Marked handled only after the behavior returns; if it throws, the event stays unhandled.
        event.setHandled(true);
    }
    
    /**
     * Open, open-file, print and reopen events are ignored and never marked handled.
     */
    public void handleOpenApplication(ApplicationEvent event) {
        
    }
    
    public void handleOpenFile(ApplicationEvent event) {
        
    }
    
    public void handlePreferences(ApplicationEvent event) {
        behavior.handlePreferences();
        event.setHandled(true);        
    }
    
    public void handlePrintFile(ApplicationEvent event) {
        
    }
    
    public void handleQuit(ApplicationEvent event) {
        // With the flag off, the behavior is not consulted and the event is left as it arrived.
        if (handleQuit) {
            behavior.handleQuit();
            event.setHandled(true);
        }           
    }
    
    
    public void handleReOpenApplication(ApplicationEvent event) {
        
    }        
    
    
}
