package norroren.document;

import banking.account.Currency;

import java.util.Date;

import ms.gui.framework.event.Event;

import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.banking.account.entry.cross.CrossEntryAdministration;
import norroren.banking.event.AccountEvent;
import norroren.banking.event.AccountListener;
import norroren.banking.event.AdministrationEvent;
import norroren.banking.event.AdministrationListener;
import norroren.banking.event.CrossEntryListener;
import norroren.banking.event.SimpleEntryListener;
import norroren.banking.event.StandingOrderAdministrationListener;
import norroren.banking.event.StandingOrderListener;
import norroren.banking.standing_order.StandingOrder;
import norroren.banking.standing_order.StandingOrderAdministration;

/**
 * This class represents the SV21 document.
 * A document contains fields for the connection to the SV21 ebanking service (username and password) and
 * two administration objects holding all cross entries and standing orders.
 */
public class SV21Document extends AdministrationDocument<Account, AccountListener, SV21DocumentListener>
																implements AccountListener{


	private static final long serialVersionUID = 4389771360272381802L;
	
	/**
	 * Changing this flag does not mark the document modified, unlike the credential and currency
	 * setters.
	 */
	private boolean saveOnExit;
	private String username;
	private String password;
	private boolean rememberPassword;
	
	private CrossEntryAdministration crossEntries;
	private StandingOrderAdministration standingOrders;
	
	/**The currency of the data ***/
	private Currency currency;
	
	/** a notes that is associated with this document */
	private String notes;

	private Date lastSaved;
	
	/**
	 * Uses the listener list inherited from DefaultAdministration, not the document listeners.
	 */
	protected void fireNotesChangedListener ( SV21DocumentEvent event ) {
		for ( SV21DocumentListener listener : listeners ) {
			listener.notesChanged ( event );
		}
	}
	
	public boolean isSaveOnExit() {
		return saveOnExit;
	}

	public void setSaveOnExit(boolean saveOnExit) {
		this.saveOnExit = saveOnExit;
	}

	
	/**
	 * Returns the username that should be used to log in to the SV21 ebanking service.
	 * @return The username that is used to log in to the SV21 ebanking service.
	 */
	public String getUsername() {
		return username;
	}
	
	/**
	 * Sets the username that should be used to log in to the SV21 ebanking service.
	 * @param username The username that should be used to log in to the SV21 ebanking service
	 */
	public void setUsername(String username) {
		this.username = username;
		// The document is marked modified even when the new value equals the old one.
		setModified(true);
	}
	
	/**
	 * Returns the password that should be used to log in to the SV21 ebanking service.
	 * @return The password that is used to log in to the SV21 ebanking service.
	 */
	public String getPassword() {
		return password;
	}
	
	/**
	 * Sets the password that should be used to log in to the SV21 ebanking service.
	 * @param password The password that should be used to log in to the SV21 ebanking service
	 */
	public void setPassword(String password) {
		this.password = password;
		setModified(true);
	}
	
	/**
	 * Determines, whether the password is currently being remembered or not.
	 * @return True is the password is currently being remembered; otherwise false.
	 */
	public boolean isRememberingPassword() {
		return rememberPassword;
	}
	
	/**
	 * Sets, whether the password is currently being remembered or not.
	 * @param rememberPassword Set to true to set, that the password is currently being remembered; otherwise false.
	 */
	public void setRememberPassword(boolean rememberPassword) {
		this.rememberPassword = rememberPassword;
		setModified(true);
	}
	
	
	/**
	 * Returns the administration object for the cross entries.
	 * @return The administration object for the cross entries.
	 */
	public CrossEntryAdministration getCrossEntries() {
		return crossEntries;
	}
	
	/**
	 * Returns the administration object for the standing orders.	  
	 * @return The administration object for the standing orders.
	 */
	public StandingOrderAdministration getStandingOrders() {
		return standingOrders;
	}

	/**
	 * Returns the currency in which the data should be stored.
	 * @return The currency in which the data should be stored.
	 */
	public Currency getCurrency() {
		return currency;
	}

	/**
	 * Sets the currency in which the data should be stored.
	 * @param currency The currency in which the data should be stored.
	 */
	public void setCurrency(Currency currency) {
		this.currency = currency;		
		setModified(true);
	}
	
	/**
	 * Returns the notes that is associated with this document
	 * @return the notes the notes
	 */
	public String getNotes () {
		return notes;
	}

	/**
	 * Sets the notes associated with this document
	 * @param notes the notes
	 */
	public void setNotes ( String notes ) {
		this.notes = notes;
		setModified ( true );
		// The flag is set before listeners hear about the notes. The event carries no child event
		// because no account is involved.
		fireNotesChangedListener ( new SV21DocumentEvent ( this, null ) );
	}
	

	@Override
	public String getName() {
		// Stays null until a file has been set.
		if(file != null)
			return file.getName();
		else
			return null;		
	}
	
	/**
	 * Constructs a new SV21 document with the given user credentials.
	 * @param password The password to be used to log in to the ebanking service.
	 * @param username The username to be used to log in to the ebanking service.	
	 * @param c The currency to be used for representing the administration data.
	 * @param lastChecked The date of the last successful checked standing order.
	 */
	public SV21Document(String password, String username, Currency c, Date lastChecked){
		// Fields are assigned directly instead of through the setters. This way a new document
		// starts unmodified and fires no events.
		this.password = password;
		this.username = username;
		this.currency = c;
		this.crossEntries = new CrossEntryAdministration();
		this.standingOrders = new StandingOrderAdministration(lastChecked);
		
		// Any add, remove or change in the two administrations only marks the document modified.
		// Unlike account events, these are not forwarded to SV21DocumentListeners.
		standingOrders.addListener(new MyStandingOrderAdministrationListener());
		crossEntries.addListener(new MyCrossEntryAdministarionListener());
		
		// Notes start as an empty string, so getNotes never returns null unless setNotes is given
		// null.
		notes = "";
	}
	
	/**
	 * Dummy getID method to fulfill the AdministrationListenableElement interface.
	 */
	@Override
	public int getID() {
		// Always 0, because the document has no identity of its own among elements.
		return 0;
	}

	/**
	 * The SV21Document is listening to it's contents.
	 * @return This.
	 */
	@Override
	protected AccountListener getAutomaticallyAddedListener() {		
		// The document registers itself to receive the events of its accounts, which is why it
		// implements AccountListener.
		return this;
	}	
	

	
	
	/**
	 * Class which holds the methods for handling events concerning the StandingOrderAdministration object holding all
	 * StandingOrders of this document.
	 */
	private class MyStandingOrderAdministrationListener implements StandingOrderAdministrationListener{

		@Override
		public void elementAdded(
				AdministrationEvent<StandingOrder, StandingOrderListener> event) {
			setModified(true);			
		}

		@Override
		public void elementRemoved(
				AdministrationEvent<StandingOrder, StandingOrderListener> event) {
			setModified(true);		
		}

		@Override
		public void elementChanged(
				AdministrationEvent<StandingOrder, StandingOrderListener> event) {
			setModified(true);		
		}		
	}
	
	/**
	 * Class which holds the methods for handling events concerning the CrossEntryAdministration object holding all
	 * CrossEntries of this document.
	 */
	private class MyCrossEntryAdministarionListener implements AdministrationListener<CrossEntry, CrossEntryListener>{

		@Override
		public void elementAdded(
				AdministrationEvent<CrossEntry, CrossEntryListener> event) {
			setModified(true);			
		}

		@Override
		public void elementRemoved(
				AdministrationEvent<CrossEntry, CrossEntryListener> event) {
			setModified(true);		
		}

		@Override
		public void elementChanged(
				AdministrationEvent<CrossEntry, CrossEntryListener> event) {
			setModified(true);		
		}		
	}

	/**
	 * The Accounts' elementAdded method got called.
	 */
	@Override
	public void elementAdded(
			AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {
		// Every account event follows the same two steps. It marks the document modified, then
		// re-fires the original event wrapped as the child of a document event.
		setModified(true);					
		// The cast through the raw Event type is unchecked. The child event is only passed along
		// and is not really typed by Account.
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' elementRemoved method got called.
	 */
	@Override
	public void elementRemoved(
			AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {		
		setModified(true);	
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' elementChanged method got called.
	 */
	@Override
	public void elementChanged(
			AdministrationEvent<SimpleEntry, SimpleEntryListener> event) {
		setModified(true);		
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' nameChanged method got called.
	 */
	@Override
	public void nameChanged(AccountEvent event) {
		setModified(true);		
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' accountNumberChanged method got called.
	 */
	@Override
	public void accountNumberChanged(AccountEvent event) {
		setModified(true);		
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' bankCodeChanged method got called.
	 */
	@Override
	public void bankCodeChanged(AccountEvent event) {
		setModified(true);
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' accountBalanceChanged method got called.
	 */
	@Override
	public void accountBalanceChanged(AccountEvent event) {
		setModified(true);
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

	/**
	 * The Accounts' entryPositionChanged method got called.
	 */
	@Override
	public void entryPositionChanged(AccountEvent event) {
		setModified(true);		
		fireChangedEvent ( new SV21DocumentEvent ( this, (Event<Account>) (Event) event ) );
	}

}
