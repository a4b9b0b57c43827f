/*
 * Shows a modeless dialog listing the document's standing orders, with a bottom toolbar of add,
 * edit and remove buttons plus a right-aligned duplicate button. StandingOrdersController connects
 * the two: it gets the list as its presenter view and is registered as the listener of the button
 * view, so button presses reach it. After building the content, the constructor packs the dialog
 * and bounds its size by the number of orders and by the screen height.
 */
package norroren.gui.document.dialog.standing_order;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JPanel;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.components.DIToolBar;
import ms.gui.di.swing.components.DIToolBarComponent;
import ms.gui.di.swing.data.DIToolBarComponentData;
import ms.gui.di.swing.data.DIToolBarData;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.di.swing.factory.DIImageFactory;

import norroren.application.NorrorenApplication;
import norroren.gui.document.SV21DocumentWindow;
import norroren.gui.document.NorrorenButtonFactory;
import norroren.gui.document.dialog.NorrorenModlessDialog;
import norroren.gui.document.standingorder.StandingOrdersController;
import norroren.gui.document.standingorder.StandingOrdersUIView;
import norroren.gui.document.standingorder.StandingOrdersView;

public class StandingOrderListDialog extends NorrorenModlessDialog
{
	private StandingOrdersController controller;
	/**
	 * List view, created with the dialog and placed as the whole content area of the toolbar
	 * component.
	 */
	private StandingOrdersView list = new StandingOrdersView();
	private StandingOrdersUIView buttons;
	
	public StandingOrderListDialog(SV21DocumentWindow parentWindow)
	{
		super(parentWindow);
		
		DIImageFactory iFactory = DIUtility.getInstance().getImageFactory();
		
		buttons = new StandingOrdersUIView(
				NorrorenButtonFactory.createBottomBarIconedToolTippedButton("add_standing_order", iFactory.getAddIcon(), DIButtonFactory.SEGMENT_FIRST),
				NorrorenButtonFactory.createBottomBarIconedToolTippedButton("edit_standing_order", iFactory.getEditIcon(), DIButtonFactory.SEGMENT_MIDDLE),
				NorrorenButtonFactory.createBottomBarIconedToolTippedButton("remove_standing_order", iFactory.getRemoveIcon(), DIButtonFactory.SEGMENT_LAST),
				null,
				null,
				NorrorenButtonFactory.createBottomBarButton("duplicate_standing_order"));
			
		controller = new StandingOrdersController(this.parentWindow, null, getDialog());
		controller.setPresenterView(list);
		buttons.addControllerViewListener(controller);
		
		final DIToolBarComponent toolbarComp = DIUtility.getInstance().createToolBarComponent(new DIToolBarComponentData(new DIToolBarData(false)));
		dialog.add(toolbarComp);
		toolbarComp.setMainToolBarVisible(false);
		toolbarComp.setSecondToolBarVisible(false);
		toolbarComp.setBottomToolBarVisible(true);
		
		DIUtility.getInstance().getButtonFactory().makeBottomBarButton(buttons.getDuplicateButton());
		
		final DIToolBar bottomBar = toolbarComp.getBottomToolBar();
		bottomBar.addToolBarElement(buttons.getAddButton());
		bottomBar.addToolBarElement(buttons.getEditButton());
		bottomBar.addToolBarElement(buttons.getRemoveButton());
		// Add a variable width separator and a normal button
		bottomBar.addVariableWidthSeparator(1.0);
		bottomBar.addToolBarElement(buttons.getDuplicateButton());
		
		final JPanel content = toolbarComp.getContentPanel();
		content.setLayout(new BorderLayout());
		content.add(list.getView());
		
		dialog.setTitle(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry("standing_orders"));
		
		dialog.pack();
		// Limit the window size
		dialog.setMinimumSize(new Dimension(dialog.getWidth(), Math.min(dialog.getHeight(), dialog.getHeight()/Math.max(controller.getModel().size(), 1)*5)));
		// The maximum is twice the packed width and 200 pixels taller than packed, but never more
		// than the screen height minus 100.
		dialog.setMaximumSize(new Dimension(2*dialog.getWidth(), Math.min(Toolkit.getDefaultToolkit().getScreenSize().height-100, dialog.getHeight() + 200)));
		dialog.pack();
		// In case the dialog is now too high for the maximum
		if (dialog.getSize().height > dialog.getMaximumSize().height)
		{
			dialog.setPreferredSize(new Dimension(dialog.getWidth(), dialog.getMaximumSize().height));
			dialog.pack();
		}
	}
}
