package norroren.gui.document.entry;

import javax.swing.JButton;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.data.DIButtonRowData;
import ms.gui.di.swing.data.DIHeaderComponentData;
import ms.gui.di.swing.data.DIMessageWindowData;
import ms.gui.di.swing.data.DIMessageWindowType;
import ms.gui.di.swing.windows.DIMessageWindow;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.controller.Controller;

import norroren.application.NorrorenApplication;
import norroren.banking.account.Account;
import norroren.banking.account.entry.SimpleEntry;
import norroren.banking.account.entry.cross.CrossAble;
import norroren.banking.account.entry.cross.CrossEntry;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.account.table.AccountTableView;
import norroren.gui.document.dialog.entry.CrossEntryDialog;
import norroren.gui.document.dialog.entry.RemoveCrossEntryDialog;
import norroren.gui.document.dialog.entry.SimpleEntryDialog;
import norroren.gui.document.dialog.entry.SimpleEntryDialogType;

/**
 * Controller for the UIView (probably buttons) which lets the user
 * add, edit and remove entries from the selected account.
 * 
 * Credit and debit entries are added to the account chosen in the
 * SimpleEntryDialog.
 * 
 * Cross entries are added directly to the cross entries administration
 * of the document.
 */
public class EntryController extends Controller<Account,AccountTableView> 
							 implements EntryUIListener 
{
	/**
	 * The main DocumentWindow.
	 */
	private SV21DocumentWindow parent;
	
	/**
	 * The model and presenter go to the base controller. The parent is required because every
	 * dialog and message window opened here is owned by it.
	 */
	public EntryController( Account model , AccountTableView presenter , 
							SV21DocumentWindow parent )
	{
		super( model, presenter );
		
		// Rejecting null here means the later getWindow(), getDocument() and getAccountChooser()
		// calls need no null checks.
		if( parent == null ) throw new IllegalArgumentException( "EntryController:"+
					   											"parent window is not allowed to be null!" );
		this.parent = parent;
	}

	
	/**
	 * Shows a message dialog which tells the user that no entry is selected.
	 */
	private void showNoSelectedEntryMessage()
	{
		DIUtility util = DIUtility.getInstance();
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();
		
		// Create the message box
		JButton ok = util.getButtonFactory().createDefaultButton();
		ok.setText(langData.getLanguageEntry("ok"));
		
		DIMessageWindowData data = new DIMessageWindowData( 
				new DIHeaderComponentData(),
				new DIButtonRowData( new JButton[]{ok} , null ),
				langData.getLanguageEntry( "no_entry_selected" ) ,
				langData.getLanguageEntry( "no_entry_selected_error_details" ),
				DIMessageWindowType.ERROR );
		DIMessageWindow window = util.createMessageWindow( parent.getWindow(), data );
		window.open();
	}
	
	
	@Override
	public void addCreditEntry(EntryUIEvent e)
	{
		// The entry is read from the dialog right after it is constructed, and a null entry adds
		// nothing. The entry goes to the account chosen in the dialog, not to this controller's
		// model.
		SimpleEntryDialog dialog = new SimpleEntryDialog( parent , 
				   SimpleEntryDialogType.TYPE_CREDIT , null , 
				   false , false );
		SimpleEntry entry = dialog.getEntry();
		if( entry != null ) dialog.getAccount().add( entry );
	}

	@Override
	public void addDebitEntry(EntryUIEvent e)
	{
		SimpleEntryDialog dialog = new SimpleEntryDialog( parent , 
				   SimpleEntryDialogType.TYPE_DEBIT , null , 
				   false , false );
		SimpleEntry entry = dialog.getEntry();
		if( entry != null )	dialog.getAccount().add( entry );
	}

	@Override
	public void addCrossEntry(EntryUIEvent e)
	{
		// Cross entries go to the document's cross entry administration rather than to one
		// account, because each one involves a debit and a credit account.
		CrossEntryDialog dialog = new CrossEntryDialog( parent, null , 
														false , false );
		CrossEntry entry = dialog.getEntry();
		if( entry != null ) parent.getDocument().getCrossEntries().add( entry );
	}

	@Override
	public void editEntry(EntryUIEvent e)
	{
		// With nothing selected an error window is shown and no dialog is opened.
		SimpleEntry entry = presenterView.getSelectedEntry();
		if( entry == null )
		{
			showNoSelectedEntryMessage();
		}
		else
		{
			// An entry that is one side of a cross entry is edited through its parent CrossEntry,
			// not on its own.
			if( entry instanceof CrossAble )
			{
				CrossEntry crossEntry = ((CrossAble)entry).getParent();
				new CrossEntryDialog( parent , crossEntry , true , false );
			}
			else
			{
				SimpleEntryDialogType type = null;
				// The dialog type follows the entry's own side, and credit is tested first.
				if( entry.isCreditEntry() )		type = SimpleEntryDialogType.TYPE_CREDIT;
				else if( entry.isDebitEntry() )	type = SimpleEntryDialogType.TYPE_DEBIT;
				
				new SimpleEntryDialog( parent , type , entry , true , false );
			}
		}
	}

	@Override
	public void removeEntry(EntryUIEvent e)
	{
		SimpleEntry entry = presenterView.getSelectedEntry();
		if( entry == null )
		{
			showNoSelectedEntryMessage();
		}
		else
		{
			if( entry instanceof CrossAble )
			{
				// Entry is part of a cross entry, the dialog handles
				// the removal with respect to the other involved account.
				CrossEntry crossEntry = ( (CrossAble) entry ).getParent();
				Account affected      = null;
				
				// The affected account is the opposite side. A selected debit entry gives the
				// cross entry's credit account, and any other entry gives its debit account.
				if( entry.isDebitEntry() )	affected = crossEntry.getCreditAccount();
				else 						affected = crossEntry.getDebitAccount();
				
				new RemoveCrossEntryDialog( parent , crossEntry , affected );
			}
			else
			{
				// Simple entry, simply remove it from the selected account.
				parent.getAccountChooser().getSelectedAccount().remove( entry );
			}
		}
	}

}
