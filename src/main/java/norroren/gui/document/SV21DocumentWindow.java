/*
 * Builds and runs the main window for one SV21Document. The constructor creates the account,
 * entry, standing-order and chart views, links each to its controller, and places them in the
 * toolbars and menus. Every control that needs an open document is recorded in
 * documentRequiredComponent and stays disabled until setDocument receives a non-null document.
 * setDocument then moves the undo support to the new document and passes it to the models. open
 * restores the saved window layout and starts update and news checks. close writes the view and
 * window state back to the application properties before disposing the frame.
 */
package norroren.gui.document;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Vector;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.text.DefaultEditorKit;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.data.DIDocumentIconData;
import ms.gui.di.swing.data.DIFileChooserData;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.factory.DIKeyStrokeFactory;
import ms.gui.di.swing.windows.DIFileChooser;
import ms.gui.framework.application.document.DocumentEvent;
import ms.gui.framework.application.document.DocumentManager;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;
import ms.gui.framework.application.swing.ControlableDialog;
import ms.gui.framework.application.swing.DocumentApplicationFrame;
import ms.gui.framework.image.SwingImageManager;
import ms.gui.framework.windowcontrol.ControlableWindow;
import ms.gui.framework.windowcontrol.SingleWindowManager;
import ms.gui.framework.windowcontrol.WindowCreator;

import norroren.application.NorrorenApplication;
import norroren.document.SV21Document;
import norroren.document.SV21DocumentManager;
import norroren.export.SV21HTMLExporter;
import norroren.gui.components.ProgressViewer;
import norroren.gui.components.ProgressViewerContainer;
import norroren.gui.components.ProgressViewerPanel;
import norroren.gui.components.SingleWindowShowButton;
import norroren.gui.components.TextTwoStateMenuItem;
import norroren.gui.dialog.NewsInsertionDialog;
import norroren.gui.dialog.RegisterDialog;
import norroren.gui.dialog.ReportDialog;
import norroren.gui.document.account.AccountController;
import norroren.gui.document.account.AccountUIButtonView;
import norroren.gui.document.account.AccountUIEvent;
import norroren.gui.document.account.chart.AccountChartView;
import norroren.gui.document.account.chart.ChartController;
import norroren.gui.document.account.chart.ChartUIBottomBarElement;
import norroren.gui.document.account.chart.ChartUIMenu;
import norroren.gui.document.account.chart.ChartViewGroup;
import norroren.gui.document.account.chooser.AccountChooser;
import norroren.gui.document.account.statistics.AccountStatisticsCalculator;
import norroren.gui.document.account.table.AccountTableView;
import norroren.gui.document.dialog.FilePreferencesDialog;
import norroren.gui.document.dialog.NotesDialog;
import norroren.gui.document.dialog.SV21DocumentSummaryDialog;
import norroren.gui.document.dialog.export.PDFExportConfigDialog;
import norroren.gui.document.dialog.search.SearchDialog;
import norroren.gui.document.dialog.standing_order.StandingOrderListDialog;
import norroren.gui.document.entry.EntryController;
import norroren.gui.document.entry.EntryUIView;
import norroren.gui.document.standingorder.StandingOrdersController;
import norroren.gui.document.standingorder.StandingOrdersUIView;
import norroren.gui.update.Updater;
import norroren.undo.DocumentUndoSupport;
import norroren.undo.NorrorenUndoManager;
import norroren.undo.NorrorenUndoManagerEvent;
import norroren.undo.NorrorenUndoManagerListener;
import norroren.web.News;
import norroren.web.NewsInsertion;

import util.InternetUtilities;

/**
 * A document frame for SV21Document. As a ProgressViewerContainer, it hands out the progress panel
 * that sits in its bottom toolbar.
 */
public class SV21DocumentWindow extends DocumentApplicationFrame<SV21Document> implements ProgressViewerContainer {

	//VIEWS
	private AccountChartView						chartView;
	/**
	 * The table view and the chart view are both placed in splitPane, and each can be hidden on
	 * its own from the view menu.
	 */
	private AccountTableView						tableView;
	/**
	 * Its first view component becomes the top strip of the content panel. Its events go to
	 * accountController.
	 */
	private AccountChooser							accountChooser;
	/**
	 * Two views share one controller. The toolbar one holds only an add button, while the menu one
	 * holds the add item and the outstanding-entries item. The other constructor slots are null.
	 */
	private StandingOrdersUIView					standingOrderToolBarButton, standingOrderMenuItems;
	/**
	 * The toolbar instance has no reorder button (its fourth slot is null). The menu instance has
	 * all four items.
	 */
	private AccountUIButtonView						accountToolBarButtons, accountMenuItems;
	/**
	 * The same five entry actions, built once as toolbar buttons and once as menu items. Both
	 * report to entryController.
	 */
	private EntryUIView								entryToolBarButtons, entryMenuItem;
	private ChartUIMenu								chartMenu;
	private ChartUIBottomBarElement					chartBottomBar;
	private ProgressViewerPanel						progressViewerPanel;
	
	//CONTROLLERS
	private AccountController						accountController;
	private ChartController							chartController;
	private StandingOrdersController				standingOrdersController;
	private EntryController							entryController;
	
	//SINGLE VIEW GROUPS
	private ChartViewGroup        					chartViewGroup;
	
	//BIG VIEWS
	private AdvancedSplitPane						splitPane;
	
	//WINDOWS
	private SingleWindowManager						standingOrderDialogManager, notesDialogManager, summaryDialogManager, searchDialogManager;
	
	//OTHER
	private SV21DocumentManager						documentManager;
	/**
	 * Every component that is switched on and off as a group by
	 * setDocumentNeededComponentsEnabled. Anything added here starts disabled (at the end of the
	 * constructor) and is enabled only when the first document arrives.
	 */
	private Vector<JComponent>						documentRequiredComponent;
	/**
	 * Receives the edits fired by documentUndoSupport. All of its edits are discarded whenever
	 * setDocument replaces an existing document.
	 */
	private NorrorenUndoManager 						undoManager = new NorrorenUndoManager();
	/**
	 * Installed on the current document and uninstalled from it again before a different document
	 * is set.
	 */
	private DocumentUndoSupport 					documentUndoSupport = new DocumentUndoSupport();
	
	
	//GETTERS
	
	public AccountTableView getTableView() {
		return tableView;
	}
	public AccountChooser getAccountChooser() {
		return accountChooser;
	}

	//CONSTRUCTORS
	
	public SV21DocumentWindow() {
		
		// Registered first, so that edits from any document installed later in setDocument already
		// reach the undo manager.
		documentUndoSupport.addUndoableEditListener(undoManager);
		
		//SHORT VARIABLES
		DIKeyStrokeFactory keyFactory = DIUtility.getInstance().getKeyStrokeFactory();

		//DOCUMENT MANAGERS
		this.documentManager = new SV21DocumentManager(this);
		
		//LIST OF COMPONENTS NEEDED A LOADED DOCUMENT
		this.documentRequiredComponent = new Vector<JComponent>();
		
		//MAIN VIEWS
		this.accountChooser					= new AccountChooser();
		// The chart gets its own statistics calculator, and the chart controller drives it.
		this.chartView						= new AccountChartView(new AccountStatisticsCalculator());
		this.tableView						= new AccountTableView();
		// Only the add button is given for the toolbar, and every other slot is null.
		this.standingOrderToolBarButton		= new StandingOrdersUIView(NorrorenButtonFactory.createToolBarButton("add_standing_order", "standing_order.png"), null, null, null, null);
		// Supplies the add item and the outstanding-entries item. Both are appended to the entry
		// menu through the view's iterator further down.
		this.standingOrderMenuItems			= new StandingOrdersUIView(NorrorenButtonFactory.createMenuItem("add_standing_order", null, true),
																	null, null, NorrorenButtonFactory.createMenuItem("outstanding_entries", null, true), null);
		this.chartMenu						= new ChartUIMenu(true);
		this.chartBottomBar					= new ChartUIBottomBarElement(true);
		// Toolbar buttons are created from a language key plus an icon file name, and the order
		// matches the menu items below.
		this.entryToolBarButtons			= new EntryUIView(NorrorenButtonFactory.createToolBarButton("add_credit_entry", "credit_entry.png"),
																NorrorenButtonFactory.createToolBarButton("add_debit_entry", "debit_entry.png"),
																NorrorenButtonFactory.createToolBarButton("add_cross_entry", "cross_entry.png"),
																NorrorenButtonFactory.createToolBarButton("edit_entry", "edit_entry.png"),
																NorrorenButtonFactory.createToolBarButton("remove_entry", "remove_entry.png"));

		// Shortcuts are created by the key factory: G adds a credit entry, L a debit entry, U a
		// cross entry, Enter edits and Delete removes.
		this.entryMenuItem          		= new EntryUIView(NorrorenButtonFactory.createMenuItem("add_credit_entry", keyFactory.createAccelerator(KeyEvent.VK_G), true),
																NorrorenButtonFactory.createMenuItem("add_debit_entry", keyFactory.createAccelerator(KeyEvent.VK_L), true),
																NorrorenButtonFactory.createMenuItem("add_cross_entry", keyFactory.createAccelerator(KeyEvent.VK_U), true),
																NorrorenButtonFactory.createMenuItem("edit_entry", keyFactory.getEnterKeyStroke(), true),
																NorrorenButtonFactory.createMenuItem("remove_entry", keyFactory.getDeleteKeyStroke(), false));
		// No reorder button on the toolbar, so reordering is only reachable from the account menu.
		this.accountToolBarButtons	= new AccountUIButtonView(NorrorenButtonFactory.createToolBarButton("add_account", "account.png"),
																NorrorenButtonFactory.createToolBarButton("edit_account", "edit_account.png"),
																NorrorenButtonFactory.createToolBarButton("remove_account", "remove_account.png"),
																null);
		// Holds all four account actions, including reorder. All four are added to the account
		// menu and to documentRequiredComponent.
		this.accountMenuItems		= new AccountUIButtonView(NorrorenButtonFactory.createMenuItem("add_account", null, true),
																NorrorenButtonFactory.createMenuItem("edit_account", null, true),
																NorrorenButtonFactory.createMenuItem("remove_account", null, true),
																NorrorenButtonFactory.createMenuItem("reorder_accounts", null, true));

		//CONTROLLERS
		this.accountController				= new AccountController(null, this.accountChooser, this);
		// Controls the chart view. It is fed by the chart menu, the chart bottom bar and
		// accountController.
		this.chartController				= new ChartController(null, this.chartView);
		// Built with no view. The standing-order views register themselves as listeners below.
		this.standingOrdersController		= new StandingOrdersController(this, null);
		// Bound to the table view, and told about account changes through accountController.
		this.entryController				= new EntryController(null, this.tableView, this);
		
		//CONNECT CONTROLLERS
		this.chartMenu.addControllerViewListener(this.chartController);
		this.chartBottomBar.addControllerViewListener(this.chartController);
		
		this.accountChooser.addControllerViewListener(this.accountController);
		this.accountMenuItems.addControllerViewListener(this.accountController);
		this.accountToolBarButtons.addControllerViewListener(this.accountController);
		
		this.standingOrderToolBarButton.addControllerViewListener(this.standingOrdersController);
		this.standingOrderMenuItems.addControllerViewListener(this.standingOrdersController);
		
		this.entryToolBarButtons.addControllerViewListener(this.entryController);
		this.entryMenuItem.addControllerViewListener(this.entryController);

		// accountController is given the chart and entry controllers here, so it can pass account
		// changes on to them.
		this.accountController.setNotifiedChartController(this.chartController);
		this.accountController.setNotifiedTableController(this.entryController);
		
		
		//SINGLE VIEW GROUPS
		this.chartViewGroup = new ChartViewGroup();
		// The bottom-bar and menu chart controls are collected into one ChartViewGroup.
		this.chartViewGroup.add(this.chartBottomBar);
		this.chartViewGroup.add(this.chartMenu);
		
		
		//COMPOUND VIEWS
		this.splitPane						= new AdvancedSplitPane(this.tableView.getView(), this.chartView.getView());
		
		//MISC
		this.progressViewerPanel		= new ProgressViewerPanel();
		
		

		// The language data is set on the window before any dialog managers or menus are built.
		SV21DocumentWindow.this.setLanguageData(NorrorenApplication.getInstance().getLanguageData());

		//SPECIAL DIALOG WINDOWS
		this.standingOrderDialogManager = new SingleWindowManager(new WindowCreator() {
			public ControlableWindow createWindow() {
				StandingOrderListDialog dialog = new StandingOrderListDialog(SV21DocumentWindow.this);
				return new ControlableDialog(dialog.getDialog());
			}
		});


		// The notes dialog is opened from both the edit menu item and the bottom-bar notes button.
		this.notesDialogManager = new SingleWindowManager(new WindowCreator() {
			public ControlableWindow createWindow() {
				NotesDialog dialog = new NotesDialog(SV21DocumentWindow.this);
				return new ControlableDialog(dialog.getDialog());
			}
		});


		// Used only by the segmented "show summary" button in the bottom bar.
		this.summaryDialogManager = new SingleWindowManager(new WindowCreator() {
			public ControlableWindow createWindow() {
				SV21DocumentSummaryDialog dialog = new SV21DocumentSummaryDialog(SV21DocumentWindow.this);
				return new ControlableDialog(dialog.getDialog());
			}
		});


		// Opened from the search item in the edit menu.
		this.searchDialogManager = new SingleWindowManager(new WindowCreator() {
			public ControlableWindow createWindow() {
				SearchDialog dialog = new SearchDialog(SV21DocumentWindow.this);
				return new ControlableDialog(dialog.getDialog());
			}
		});
		
		/*
		 * TOOLBAR AND GUI SETUP
		 */
		
		DIToolBarComponent toolbarComp = DIUtility.getInstance().createToolBarComponent(
				new DIToolBarComponentData(
						new DIToolBarData(false)));
		// The toolbar component becomes the frame's content. Its content panel later receives the
		// account chooser and the split pane.
		this.frame.add(toolbarComp);

		// Only the main and bottom toolbars are shown, and the second toolbar stays hidden.
		toolbarComp.setMainToolBarVisible(true);
		toolbarComp.setBottomToolBarVisible(true);
		toolbarComp.setSecondToolBarVisible(false);
		
		
		
		
		// The language data and properties are taken from the application. The undo listener and
		// the view menu use them later.
		LanguageData data = SV21DocumentWindow.this.getApplication().getLanguageData();
		ApplicationProperties properties = SV21DocumentWindow.this.getApplication().getProperties();

		DIToolBar toolbar = toolbarComp.getMainToolBar();
		DIToolBar bottomBar = toolbarComp.getBottomToolBar();



		// The toolbar order is account buttons, a separator, the entry buttons, a separator, then
		// the standing-order button.
		toolbar.addToolBarElement(this.accountToolBarButtons.getAddAccountButton());
		toolbar.addToolBarElement(this.accountToolBarButtons.getEditAccountButton());
		toolbar.addToolBarElement(this.accountToolBarButtons.getRemoveAccountButton());
		
		// The three account toolbar buttons stay disabled until a document is set.
		this.documentRequiredComponent.add(this.accountToolBarButtons.getAddAccountButton());
		this.documentRequiredComponent.add(this.accountToolBarButtons.getEditAccountButton());
		this.documentRequiredComponent.add(this.accountToolBarButtons.getRemoveAccountButton());

		toolbar.addVariableWidthSeparator(0.5);

		// Adds each entry button in the order the view's iterator yields it, and marks each one as
		// needing a document.
		for(Iterator<AbstractButton> buttons = this.entryToolBarButtons.getView(); buttons.hasNext();) {
			AbstractButton button = buttons.next();
			toolbar.addToolBarElement(button);
			this.documentRequiredComponent.add(button);
		}

		toolbar.addVariableWidthSeparator(0.5);

		// The standing-order add button is the last element on the main toolbar.
		toolbar.addToolBarElement(this.standingOrderToolBarButton.getAddButton());
		this.documentRequiredComponent.add(this.standingOrderToolBarButton.getAddButton());


		DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
		LanguageData langData = NorrorenApplication.getInstance().getLanguageData();

		// The factory calls return the restyled button, which is cast back to
		// SingleWindowShowButton. SEGMENT_ONLY makes the summary button a standalone segment,
		// while the standing-order and notes buttons below form a FIRST/LAST pair.
		SingleWindowShowButton showSummary = new SingleWindowShowButton(this.summaryDialogManager);
		showSummary = (SingleWindowShowButton) bFactory.makeBottomBarButton(showSummary);
		showSummary = (SingleWindowShowButton) bFactory.makeButtonSegmented(showSummary, DIButtonFactory.SEGMENT_ONLY);
		showSummary.setText(langData.getLanguageEntry("show_summary_window"));
		bottomBar.addToolBarElement(showSummary);
		this.documentRequiredComponent.add(showSummary);

		bottomBar.addVariableWidthSeparator(0.5);

		// The chart's bottom-bar controls are placed after the summary button and need a document
		// to be enabled.
		for(Iterator<JComponent> bottomBarComps = this.chartBottomBar.getView(); bottomBarComps.hasNext();) {
			JComponent comp = bottomBarComps.next();
			bottomBar.addToolBarElement(comp);
			this.documentRequiredComponent.add(comp);
		}

		bottomBar.addVariableWidthSeparator(0.4);

		// The progress panel is not added to documentRequiredComponent, so it stays enabled with
		// no document.
		bottomBar.addToolBarElement(this.progressViewerPanel);

		bottomBar.addVariableWidthSeparator(0.1);

		// Opens the standing-order list through its manager. It is the first half of a two-segment
		// group whose second half is the notes button.
		SingleWindowShowButton showStandingOrdersButton = new SingleWindowShowButton(this.standingOrderDialogManager);
		showStandingOrdersButton = (SingleWindowShowButton) bFactory.makeBottomBarButton(showStandingOrdersButton);
		showStandingOrdersButton = (SingleWindowShowButton) bFactory.makeButtonSegmented(showStandingOrdersButton, DIButtonFactory.SEGMENT_FIRST);
		showStandingOrdersButton.setText(langData.getLanguageEntry("show_standing_orders"));
		bottomBar.addToolBarElement(showStandingOrdersButton);
		this.documentRequiredComponent.add(showStandingOrdersButton);

		SingleWindowShowButton showNotesButton = new SingleWindowShowButton(this.notesDialogManager);
		showNotesButton = (SingleWindowShowButton) bFactory.makeBottomBarButton(showNotesButton);
		showNotesButton = (SingleWindowShowButton) bFactory.makeButtonSegmented(showNotesButton, DIButtonFactory.SEGMENT_LAST);
		showNotesButton.setText(langData.getLanguageEntry("show_notes"));
		bottomBar.addToolBarElement(showNotesButton);
		this.documentRequiredComponent.add(showNotesButton);
		


		// Sets the icon height of the main toolbar to 32.
		toolbar.setIconHeight(32);

		// Works on the menu bar and menus the base frame provides. The page setup item is taken
		// out of the file menu here.
		JMenuBar menuBar = this.frame.getJMenuBar();
		this.fileMenu.remove(this.pageSetupItem);

		//UNDO REDO
		final JMenuItem undo = NorrorenButtonFactory.createMenuItem("undo", keyFactory.getUndoKeyStroke(),
		false);
		final JMenuItem redo = NorrorenButtonFactory.createMenuItem("redo", keyFactory.getRedoKeyStroke(),
		false);


		// These act on undoManager, so they undo or redo whatever edit the installed document
		// support recorded last.
		undo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				undoManager.undo();
			}

		});
		redo.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				undoManager.redo();
			}

		});

		// Runs whenever the undo state may have changed. For example, when undo is possible the
		// item reads the "undo" language entry, a space, then the manager's presentation name;
		// when it is not possible, the name is dropped and the item is disabled.
		undoManager.addUndoManagerListener(new NorrorenUndoManagerListener() {

			@Override
			public void undoOrRedoStateMayChanged(NorrorenUndoManagerEvent event) {
				undo.setEnabled(event.getSource().canUndo());
				redo.setEnabled(event.getSource().canRedo());
				if(undo.isEnabled())
					undo.setText(data.getLanguageEntry("undo") + " " + undoManager.getUndoPresentationName());
				else
					undo.setText(data.getLanguageEntry("undo"));
				
				if(redo.isEnabled())
					redo.setText(data.getLanguageEntry("redo") + " " + undoManager.getRedoPresentationName());
				else
					redo.setText(data.getLanguageEntry("redo"));

			}

		});

		// Disabled explicitly because the listener has not fired yet when the window is built.
		undo.setEnabled(false);
		redo.setEnabled(false);



		/*
		 * EDIT MENU
		 */
		this.editMenu.add(undo);
		this.editMenu.add(redo);
		this.editMenu.addSeparator();
		// setAction copies the action's own name and accelerator onto the item. That is why the
		// accelerator and the localized text are set again right after it. The DefaultEditorKit
		// actions work on the focused text component.
		JMenuItem copy = NorrorenButtonFactory.createMenuItem("copy", keyFactory.createAccelerator(KeyEvent.VK_C), false);
		copy.setAction(new DefaultEditorKit.CopyAction());
		copy.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_C));
		copy.setText(langData.getLanguageEntry("copy"));
		this.editMenu.add(copy);
		JMenuItem cut = NorrorenButtonFactory.createMenuItem("cut", keyFactory.createAccelerator(KeyEvent.VK_X), false);
		cut.setAction(new DefaultEditorKit.CutAction());
		cut.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_X));
		cut.setText(langData.getLanguageEntry("cut"));
		this.editMenu.add(cut);
		JMenuItem paste = NorrorenButtonFactory.createMenuItem("paste", keyFactory.createAccelerator(KeyEvent.VK_V), false);
		paste.setAction(new DefaultEditorKit.PasteAction());
		paste.setAccelerator(keyFactory.createAccelerator(KeyEvent.VK_V));
		paste.setText(langData.getLanguageEntry("paste"));
		this.editMenu.add(paste);
		this.editMenu.addSeparator();
		// Opens the search dialog through its manager. This item is not in
		// documentRequiredComponent, so it stays enabled with no document.
		JMenuItem search = NorrorenButtonFactory.createMenuItem("search", keyFactory.createAccelerator(KeyEvent.VK_F), true);
		search.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				searchDialogManager.show();
			}

		});
		this.editMenu.add(search);
		this.editMenu.addSeparator();
		// This createMenuItem overload takes the listener directly. The notes item also stays
		// enabled without a document.
		JMenuItem showNotesItem = NorrorenButtonFactory.createMenuItem("show_notes", new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				notesDialogManager.show();
			}

		}, null, true);
		this.editMenu.add(showNotesItem);




		/*
		 * ACCOUNT MENU
		 */
		JMenu accountMenu = new JMenu(data.getLanguageEntry("account"));

		//addAccount
		accountMenu.add(this.accountMenuItems.getAddAccountButton());

		//editAccount
		accountMenu.add(this.accountMenuItems.getEditAccountButton());

		//removeAccount
		accountMenu.add(this.accountMenuItems.getRemoveAccountButton());

		// A separator sets reorder apart from add, edit and remove.
		accountMenu.addSeparator();

		//reorderAccounts
		accountMenu.add(this.accountMenuItems.getReorderAccountsButton());

		// The menu twins of the account buttons are gated in the same way as the toolbar buttons.
		this.documentRequiredComponent.add(this.accountMenuItems.getAddAccountButton());
		this.documentRequiredComponent.add(this.accountMenuItems.getEditAccountButton());
		this.documentRequiredComponent.add(this.accountMenuItems.getRemoveAccountButton());
		this.documentRequiredComponent.add(this.accountMenuItems.getReorderAccountsButton());




		/*
		 * ENTRY MENU
		 */
		JMenu entryMenu = new JMenu(data.getLanguageEntry("entry"));

		//addCreditEntry
		entryMenu.add(this.entryMenuItem.getAddCreditEntryButton());

		// addDebitEntry
		entryMenu.add(this.entryMenuItem.getAddDebitEntryButton());
		
		//addCrossEntry
		entryMenu.add(this.entryMenuItem.getAddCrossEntryButton());

		// The entry menu order is the three add actions, a separator, edit and remove, another
		// separator, then the standing-order items.
		entryMenu.addSeparator();

		//editEntry
		entryMenu.add(this.entryMenuItem.getEditEntryButton());

		//removeEntry
		entryMenu.add(this.entryMenuItem.getRemoveEntryButton());

		entryMenu.addSeparator();

		// All five entry menu items are disabled until a document is set.
		this.documentRequiredComponent.add(this.entryMenuItem.getAddCreditEntryButton());
		this.documentRequiredComponent.add(this.entryMenuItem.getAddDebitEntryButton());
		this.documentRequiredComponent.add(this.entryMenuItem.getAddCrossEntryButton());
		this.documentRequiredComponent.add(this.entryMenuItem.getEditEntryButton());
		this.documentRequiredComponent.add(this.entryMenuItem.getRemoveEntryButton());

		// Appends the standing-order menu items that the view yields after the second separator,
		// and gates each one on a document.
		for(Iterator<JComponent> menuComps = this.standingOrderMenuItems.getView(); menuComps.hasNext();) {
			JComponent comp = menuComps.next();
			entryMenu.add(comp);
			this.documentRequiredComponent.add(comp);
		}

		// Opens the standing-order list dialog. It is not document-gated, unlike the matching
		// bottom-bar button.
		JMenuItem showStandingOrdersItem = NorrorenButtonFactory.createMenuItem("show_standing_orders", new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				standingOrderDialogManager.show();
			}

		}, null, true);
		entryMenu.add(showStandingOrdersItem);




		/*
		 * DEV MENU
		 */

		JMenu developerMenu = null;
		// The developer menu is built only when the "show developer menu" property is true.
		// Otherwise developerMenu stays null and is skipped when the menu bar is filled.
		if (getApplication().getProperties().getProperty("show developer menu", Boolean.class)) {
			developerMenu = new JMenu(data.getLanguageEntry("developer"));
			JMenu applicationBehaviorMenu = new JMenu("Application behavior");
			JMenuItem item = new JMenuItem("Restart");
			item.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					// Hands restart and quit to the application's behavior object.
					getApplication().getApplicationBehavior().handleRelaunch();
				}

			});
			applicationBehaviorMenu.add(item);
			item = new JMenuItem("Quit");
			item.addActionListener(new ActionListener() {

				@Override
				public void actionPerformed(ActionEvent e) {
					getApplication().getApplicationBehavior().handleQuit();
				}

			});
			applicationBehaviorMenu.add(item);

			developerMenu.add(applicationBehaviorMenu);
			
			JMenuItem forceUpdateItem = new JMenuItem("Force install updates");
			forceUpdateItem.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					// The forced install runs only when the user confirms with YES. Any other
					// answer does nothing.
					if (JOptionPane.showConfirmDialog(frame, "This will install the update files without checking anything from the server.\n"
							+ "This could break your local installation.\n"
							+ "Do you want the proced?", "Advanced action: force install updates",
							JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
						Updater.checkForAndInstallUpdates(SV21DocumentWindow.this, false, true);
					}
				}
				
			});
			developerMenu.addSeparator();
			developerMenu.add(forceUpdateItem);
			
			JMenuItem reloadLanguage = new JMenuItem("Reload language");
			reloadLanguage.addActionListener(new ActionListener() {
				
				@Override
				public void actionPerformed(ActionEvent e) {
					try {
						// Reloads the language by setting the current language data manager back
						// on the application. An IOException is shown in an error dialog.
						getApplication().setLanguageDataManager(getApplication().getLanguageDataManager());
					} catch (IOException e1) {
						JOptionPane.showMessageDialog(getWindow(),
								"An error occured:\n" + e1.getMessage(),
								"Unexpected error",
								JOptionPane.ERROR_MESSAGE);
					}
				}
				
			});
			developerMenu.add(reloadLanguage);
		}


		//create the view menu
		JMenu viewMenu = new JMenu(data.getLanguageEntry("view"));

		// The chart menu's items open the view menu and are gated on a document.
		for(Iterator<JComponent> menuComps = this.chartMenu.getView(); menuComps.hasNext();) {
			JComponent comp = menuComps.next();
			viewMenu.add(comp);
			this.documentRequiredComponent.add(comp);
		}

		viewMenu.addSeparator();


		//SHOW TABLE CHECKBOX
		final TextTwoStateMenuItem showTableItem = new TextTwoStateMenuItem(
				langData.getLanguageEntry("hide"),
				langData.getLanguageEntry("show"),
				" " + langData.getLanguageEntry("table_of_entries"),
				properties.getProperty("table of entries visible", Boolean.class)
		);
		// The initial checked state comes from the "table of entries visible" property, which
		// close writes back from the split pane.
		viewMenu.add(showTableItem);
		showTableItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Shows or hides the table according to the item's checked state.
				splitPane.setTableVisible(showTableItem.isSelected());
			}

		});


		//SHOW CHART CHECKBOX
		final TextTwoStateMenuItem showChartItem = new TextTwoStateMenuItem(
				langData.getLanguageEntry("hide"),
				langData.getLanguageEntry("show"),
				" " + langData.getLanguageEntry("chart"),
				properties.getProperty("chart visible", Boolean.class)
		);
		// The initial state comes from "chart visible", which close also stores.
		viewMenu.add(showChartItem);
		showChartItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Shows or hides the chart according to the item's checked state.
				splitPane.setChartVisible(showChartItem.isSelected());
			}

		});


		// Applies the restored checkbox states once, so the split pane matches the saved layout
		// before the window is shown.
		this.splitPane.setChartVisible(showChartItem.isSelected());
		this.splitPane.setTableVisible(showTableItem.isSelected());



		//CHECK FOR UPDATE
		JMenuItem checkForUpdatesItem = NorrorenButtonFactory.createMenuItem("check_for_updates", null, true);
		// Starts an update check with true as the second argument. The automatic check in open
		// passes false instead.
		checkForUpdatesItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				Updater.checkForAndInstallUpdates(SV21DocumentWindow.this, true);
			}

		});
		// The update check is added to the options menu.
		this.optionsMenu.add(checkForUpdatesItem);


		//REPORT BUG
		JMenuItem reportBug = NorrorenButtonFactory.createMenuItem("report_bug", null, true);
		reportBug.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Each report item builds a fresh ReportDialog.Configuration. The title, icon and
				// details are given as language keys or image names, and the message template is
				// read from the language data when the item is clicked.
				ReportDialog.Configuration config = new ReportDialog.Configuration();
				config.titleKey = "report_bug";
				config.iconKey = "bug.png";
				config.detailsKey = "report_bug_details";
				config.messageTitle = "BUG REPORT";
				config.messageTemplate = NorrorenApplication.getInstance().getLanguageData().
						getLanguageEntry("report_bug_message_template");
				new ReportDialog(SV21DocumentWindow.this.getWindow(), config, SV21DocumentWindow.this);
			}

		});
		// The bug report item is added to the help menu.
		this.helpMenu.add(reportBug);


		//REQUEST FEATURE
		JMenuItem featureRequestitem = NorrorenButtonFactory.createMenuItem("request_feature", null, true);
		featureRequestitem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Uses the same dialog as the bug report, with the feature-request keys and
				// template.
				ReportDialog.Configuration config = new ReportDialog.Configuration();
				config.titleKey = "request_feature";
				config.iconKey = "request_feature.png";
				config.detailsKey = "request_feature_details";
				config.messageTitle = "FEATURE REQUEST";
				config.messageTemplate = NorrorenApplication.getInstance().getLanguageData().
						getLanguageEntry("request_feature_message_template");
				new ReportDialog(SV21DocumentWindow.this.getWindow(), config, SV21DocumentWindow.this);
			}

		});
		// The feature request item is added to the help menu.
		this.helpMenu.add(featureRequestitem);



		this.helpMenu.addSeparator();

		//REGISTER APPLICATION
		JMenuItem registerItem = NorrorenButtonFactory.createMenuItem("register_norroren", null, true);
		// Opens the register dialog, which is also opened automatically by open when the "open
		// register dialog" property is true.
		registerItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				new RegisterDialog(SV21DocumentWindow.this.getWindow(), SV21DocumentWindow.this);
			}

		});
		this.helpMenu.add(registerItem);





		this.fileMenu.addSeparator();

		//EXPORT MENU
		JMenu exportMenu = new JMenu(langData.getLanguageEntry("export"));

		//EXPORT AS HTML
		JMenuItem exportHTMLItem = NorrorenButtonFactory.createMenuItem("html_webpage", null, true);
		// Exports to HTML. A null file from the chooser means the user cancelled, and nothing is
		// exported. Otherwise the current document is set up and written out. An IOException is
		// only printed to the error stream.
		exportHTMLItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				SV21HTMLExporter exporter = new SV21HTMLExporter();

				DIFileChooser chooser = DIUtility.getInstance().createFileChooser(
						new DIFileChooserData(frame,
								DIFileChooserData.SAVE,
								NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("html_webpage"),
								exporter.getFileExtensions(),
								false));

				File file = chooser.openChooser();
				if(file != null) {
					exporter.setupExport(getDocument());
					try {
						exporter.export(file);
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				}
			}

		});
		exportMenu.add(exportHTMLItem);

		//EXPORT AS PDF
		JMenuItem exportPDFItem = NorrorenButtonFactory.createMenuItem("pdf_document", null, true);
		exportPDFItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// The PDF export goes through its config dialog in PDF_EXPORT mode.
				new PDFExportConfigDialog(SV21DocumentWindow.this, PDFExportConfigDialog.Usage.PDF_EXPORT);
			}

		});
		exportMenu.add(exportPDFItem);

		this.fileMenu.add(exportMenu);
		// Both export items stay disabled until a document is set.
		this.documentRequiredComponent.add(exportHTMLItem);
		this.documentRequiredComponent.add(exportPDFItem);



		JMenuItem filePreferencesItem = NorrorenButtonFactory.createMenuItem("file_preferences", null, true);
		filePreferencesItem.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent e) {
				// Opens the preferences dialog for the current document. The item is gated on a
				// document.
				new FilePreferencesDialog(SV21DocumentWindow.this, SV21DocumentWindow.this.getDocument(), true);
			}

		});
		this.fileMenu.addSeparator();
		// The file preferences item is added to the file menu after a separator.
		this.fileMenu.add(filePreferencesItem);
		this.documentRequiredComponent.add(filePreferencesItem);


		// Sets the menu bar order. The developer menu sits between options and window, and only
		// when it was built.
		menuBar.add(this.fileMenu);
		menuBar.add(this.editMenu);
		menuBar.add(viewMenu);
		menuBar.add(accountMenu);
		menuBar.add(entryMenu);
		menuBar.add(this.optionsMenu);
		if (developerMenu != null) menuBar.add(developerMenu);
		menuBar.add(this.windowMenu);
		menuBar.add(this.helpMenu);

		// The help item supplied by the base frame is taken out of the help menu.
		this.helpMenu.remove(this.helpItem);

		JPanel content = toolbarComp.getContentPanel();
		content.setLayout(new BorderLayout());

		// getView().next() takes the first component from the chooser's view iterator. The call is
		// repeated below with a fresh iterator to register the same first component.
		content.add(this.accountChooser.getView().next(), BorderLayout.NORTH);
		content.add(this.splitPane, BorderLayout.CENTER);

		// The chooser, the split pane and both inner views are disabled together until a document
		// arrives.
		this.documentRequiredComponent.add(this.accountChooser.getView().next());
		this.documentRequiredComponent.add(this.splitPane);
		this.documentRequiredComponent.add(this.chartView.getView());
		this.documentRequiredComponent.add(this.tableView.getView());

		// The file-menu items supplied by the base frame are also gated on a document.
		this.documentRequiredComponent.add(this.pageSetupItem);
		this.documentRequiredComponent.add(this.printItem);
		this.documentRequiredComponent.add(this.revertToSavedItem);
		this.documentRequiredComponent.add(this.saveDocAsItem);
		this.documentRequiredComponent.add(this.saveDocItem);

		// Disables every registered component. setDocument re-enables them on the first non-null
		// document.
		setDocumentNeededComponentsEnabled(false);

		/*
		 * DONE GUI SETUP
		 */


		this.frame.createPreferencesHandler();
		// The base frame creates the preferences, about and quit handlers.
		this.frame.createAboutHandler();
		this.frame.createQuitHandler();

		// The frame is given the language data.
		this.frame.setLanguageData(data);

		// Asks the runtime to collect garbage once the large GUI build is done.
		Runtime.getRuntime().gc();
	}



	//ICONS
	private static LinkedList<ImageIcon> frameIcons;
	/**
	 * The list is shared by every window and stays null until the first createIconData call fills
	 * it.
	 */
	public static final List<ImageIcon> getFrameIcons() {
		return frameIcons;
	}

	/**
	 * Loads the two frame icons once, on first use, and pairs them with the document's file. The
	 * file is null when no document is set.
	 */
	private DIDocumentIconData createIconData() {
		//HANDLE ICONS
		if(frameIcons == null) {
			SwingImageManager iManager = NorrorenApplication.getInstance().getImageManager();
			frameIcons = new LinkedList<ImageIcon>();
			frameIcons.add(iManager.getImage("norroren_frame_document_icon.png"));
			frameIcons.add(iManager.getImage("norroren_big_frame_icon.png"));
		}

		File file = null;
		if(this.document != null)
			file = this.document.getFile();

		return new DIDocumentIconData(file, frameIcons);
	}

	/**
	 * The panel in the bottom toolbar serves as the progress viewer.
	 */
	@Override
	public ProgressViewer getProgressViewer() {
		return this.progressViewerPanel;
	}

	@Override
	public SV21Document getDocument() {
		return this.document;
	}

	/**
	 * Applies one enabled state to every component in documentRequiredComponent.
	 */
	private void setDocumentNeededComponentsEnabled(boolean enabled) {
		for(Iterator<JComponent> components = this.documentRequiredComponent.iterator(); components.hasNext();) {
			JComponent comp = components.next();
			comp.setEnabled(enabled);
		}
	}

	/**
	 * A null document is ignored.
	 */
	@Override
	public void setDocument(SV21Document document) {
		// The first document enables the gated controls. When a document is replaced, its pending
		// edits are dropped and undo support is removed from it first, while this.document still
		// points to it. This must happen before super.setDocument replaces the field.
		if(document != null) {
			if(this.document == null)
				setDocumentNeededComponentsEnabled(true);
			else {
				this.undoManager.discardAllEdits();
				this.documentUndoSupport.uninstall(this.document);
			}
			// After the field is set, the icon and the account models are taken from the new
			// document.
			super.setDocument(document);
			this.frame.setDocumentIcon(createIconData());
			this.accountController.setModel(this.document);
			this.accountChooser.setModel(this.document);
			// Standing orders get this window as their model, and may then show outstanding
			// entries straight away.
			this.standingOrdersController.setModel(this);
			this.standingOrdersController.showOutstandingEntriesIfAvailable();

			// A document with no accounts starts the add-account flow at once, as if the toolbar
			// add button had been used.
			if(this.document.size() == 0)
				this.accountController.addAccount(new AccountUIEvent(this.accountToolBarButtons));
			
			// Undo support is installed last, after the initial setup steps above.
			this.documentUndoSupport.install(this.document);
		}
	}

	/**
	 * Returns the document's name. It falls back to the "untitled" language entry when there is no
	 * document or its name is null.
	 */
	@Override
	public String getDescription() {
		String name = null;
		if(this.document != null)
			name = this.document.getName();
		if(name != null) {
			return name;
		}
		return NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("untitled");
	}

	/**
	 * Shows the window, restores the saved layout, and starts update, registration and news
	 * checks.
	 */
	@Override
	public void open() {
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		this.frame.setDocumentName(getDescription());
		this.frame.setDocumentIcon(createIconData());

		this.frame.pack();

		// The minimum size is the packed size reduced by 200 by 100. For example, a packed size of
		// 1000 by 700 gives a minimum of 800 by 600.
		this.frame.setMinimumSize(new Dimension(frame.getWidth() - 200, frame.getHeight() - 100));

		// Saved window state is restored only when "save window information" is on. The same flag
		// controls whether close stores it.
		if(properties.getProperty("save window information", Boolean.class)) {
			if(properties.getProperty("window maximized", Boolean.class))
				this.frame.setExtendedState(JFrame.MAXIMIZED_BOTH);
			this.frame.setSize(properties.getProperty("window size", Dimension.class));
			splitPane.setAdvancedDividerLocation(properties.getProperty("split pane position", Integer.class));
		}


		// The frame is placed by the platform and then made visible.
		this.frame.setLocationByPlatform(true);
		this.frame.setVisible(true);

		// An automatic update check runs when its property is on, passing false as the second
		// argument.
		if(properties.getProperty("check for updates automatically", Boolean.class))
			Updater.checkForAndInstallUpdates(SV21DocumentWindow.this, false);

		if(properties.getProperty("open register dialog", Boolean.class))
			new RegisterDialog(this.frame, this);

		// Fetches news on a background thread. Only insertions after the last check date are
		// shown. The stored date moves forward only when the connection test succeeds. Any
		// exception is printed and otherwise ignored.
		new Thread() {
			public void run() {
				try {
					if(InternetUtilities.testInternetConnection()) {
						News news = News.getDefaultNorrorenNews();
						ArrayList<NewsInsertion> insertionsToShow = news.getInsertionsAfter(properties.getProperty("last news check date", Date.class));
						
						if(!insertionsToShow.isEmpty())
							new NewsInsertionDialog(frame, insertionsToShow);
						 
						properties.setProperty("last news check date", new Date());
						
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}.start();

	}

	/**
	 * Saves the document only when one is set, its saveOnExit flag is on, and it already has a
	 * file. A document that was never saved is skipped.
	 */
	@Override
	public void close() {

		if(this.document != null && this.document.isSaveOnExit() && this.document.getFile() != null) {
			getDocumentManager().saveDocument(this.document);
		}
		ApplicationProperties properties = NorrorenApplication.getInstance().getProperties();
		// The chart bottom-bar toggles are stored under these exact property keys, so any code
		// that reads them must use the same spelling.
		properties.setProperty("chart type development",
				this.chartBottomBar.getDevelopmentButton().isSelected());
		properties.setProperty("chart type comparision",
				this.chartBottomBar.getComparisonButton().isSelected());
		properties.setProperty("cross entries included",
				this.chartBottomBar.getCrossEntriesIncludedButton().isSelected());


		// These are the values the view menu checkboxes read at the next startup.
		properties.setProperty("chart visible",
				this.splitPane.isChartVisible());
		properties.setProperty("table of entries visible",
				this.splitPane.isTableVisible());
		// Records the path of the document's file when it has one.
		if(this.document != null && this.document.getFile() != null)
			properties.setProperty("last opened file", this.document.getFile().getAbsolutePath());

		// Stores the window state under the same keys that open restores.
		if(properties.getProperty("save window information", Boolean.class)) {
			properties.setProperty("window maximized", this.frame.getExtendedState() == JFrame.MAXIMIZED_BOTH);
			properties.setProperty("window size", this.frame.getSize());
			properties.setProperty("split pane position", this.splitPane.getAdvancedDividerLocation());
		}

		// The frame is disposed and then hidden.
		this.frame.dispose();
		this.frame.setVisible(false);

	}
	
	@Override
	public void documentContentChanged(DocumentEvent e) {
		// Mirrors the document's modified flag into the frame after every content change.
		this.frame.setDocumentModified(this.document.isModified());
	}

	/**
	 * Every window returns the same application instance.
	 */
	@Override
	public NorrorenApplication getApplication() {
		return NorrorenApplication.getInstance();
	}

	/**
	 * One DIToolBarData instance is shared by all windows and returned as the default toolbar
	 * data.
	 */
	private static DIToolBarData toolBarData = new DIToolBarData(false);
	@Override
	protected DIToolBarData getDefaultToolBarData() {
		return toolBarData;
	}

	/**
	 * Returns the SV21DocumentManager created in the constructor for this window.
	 */
	@Override
	public DocumentManager<SV21Document> getDocumentManager() {
		return this.documentManager;
	}
	
	/**
	 * After the base class handles the file change, the icon is rebuilt, because the icon data
	 * includes the document's file.
	 */
	@Override
	public void documentFileChanged(DocumentEvent e) {
		super.documentFileChanged(e);
		this.frame.setDocumentIcon(this.createIconData());
	}
}
