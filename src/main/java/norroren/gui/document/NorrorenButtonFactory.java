/*
 * Builds the application's toolbar buttons, bottom-bar buttons and menu items. Each is styled
 * through the shared DI button factory and labelled from the language data by key. Every overload
 * that takes an ActionListener also sets the action command to the same language key, so one
 * listener can dispatch on that key.
 */
package norroren.gui.document;

import java.awt.event.ActionListener;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.KeyStroke;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.factory.DIButtonFactory;
import ms.gui.media.PicEditor;

import norroren.application.NorrorenApplication;

public class NorrorenButtonFactory
{
    public static JButton createToolBarButton(String langKey, String image)
    {
        // factories
        DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();

        // create default button
        JButton button = bFactory.createDefaultButton();
        NorrorenApplication app = NorrorenApplication.getInstance();

        // modify style
        button = (JButton) bFactory.makeToolBarButton(button);
        button.setText(app.getLanguageData().getLanguageEntry(langKey));
        button.setIcon(app.getImageManager().getImage(image));
        return button;
    }

    public static JButton createToolBarButton(String langKey, String image, ActionListener listener)
    {
        JButton button = createToolBarButton(langKey, image);
        button.addActionListener(listener);
        // The language key, not the translated text, is the action command, so listeners keep
        // matching whatever language is active.
        button.setActionCommand(langKey);
        return button;
    }

    public static JButton createBottomBarButton(String langKey)
    {
        // create default button
        JButton button = DIUtility.getInstance().getButtonFactory().createDefaultButton();
        button.setText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(langKey));

        // transform to bottom bar button
        DIUtility.getInstance().getButtonFactory().makeBottomBarButton(button);

        return button;
    }

    public static JMenuItem createMenuItem(String langKey, KeyStroke k, boolean dotted)
    {
        JMenuItem item = new JMenuItem(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(langKey));

        if (dotted)
        {
            // A dotted item gets a space and three dots after its text, so Open becomes Open ...
            item.setText(item.getText() + " ...");
        }

        // Swing treats a null KeyStroke as no accelerator.
        item.setAccelerator(k);

        return item;
    }

    public static JMenuItem createMenuItem(String langKey, ActionListener listener, KeyStroke k, boolean dotted)
    {
        JMenuItem item = createMenuItem(langKey, k, dotted);
        item.setActionCommand(langKey);
        item.addActionListener(listener);
        return item;
    }

    public static JButton createBottomBarIconedToolTippedButton(String langKey, Icon icon, String segment)
    {
        // factories
        DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();

        // create default button
        JButton button = bFactory.createDefaultButton();

        // transform to bottom bar button and put in segment
        button = (JButton) bFactory.makeBottomBarButton(button);
        // The button joins the named segment, and the returned component replaces the earlier
        // reference, as at each styling step.
        button = (JButton) bFactory.makeButtonSegmented(button, segment);

        // tool tip and icon
        button.setToolTipText(NorrorenApplication.getInstance().getLanguageData().getLanguageEntry(langKey));
        // The button gets no text: the translated key is only its tool tip, and the icon is scaled
        // to 10 by 10 pixels.
        button.setIcon(PicEditor.scale(icon, 10, 10));

        return button;
    }
}
