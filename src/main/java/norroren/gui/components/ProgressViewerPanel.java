/*
 * Shows a small label beside a progress bar in one row, implementing ProgressViewer so callers can
 * name the task, drive the bar through getProgressBar, and show or hide both parts. Only the two
 * children are hidden; the panel keeps its place in the layout with a fixed preferred size. A new
 * panel starts hidden because the constructor ends by calling close.
 */
package norroren.gui.components;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JProgressBar;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.factory.DIButtonFactory;

/**
 * Panel that shows a progress bar component.
 * 
 * 
 */
public class ProgressViewerPanel extends JPanel implements ProgressViewer
{
    private static final long serialVersionUID = -4258228229203924673L;
    
    /**
     * The name of the current progress
     */
    private JLabel progressName = new JLabel( "Progressing ..." );
    
    /**
     * The progress bar.
     */
    private JProgressBar progressBar = new JProgressBar();
    
    /**
     * Creates a new viewer panel.
     */
    public ProgressViewerPanel()
    {
        DIButtonFactory bFactory = DIUtility.getInstance().getButtonFactory();
        // The component returned by changeComponentSize replaces the field, so the result is
        // stored back before being added below.
        progressName = (JLabel) bFactory.changeComponentSize( progressName, DIButtonFactory.SIZE_MINI );
        progressBar = (JProgressBar) bFactory.changeComponentSize( progressBar, DIButtonFactory.SIZE_MINI );
        
        setOpaque( false );
        progressName.setOpaque( false );
        progressBar.setOpaque( false );
        
        setLayout( new GridBagLayout() );
        
        GridBagConstraints g = new GridBagConstraints();
        g.gridx = 0;
        g.gridy = 0;
        g.fill = GridBagConstraints.HORIZONTAL;
        
        add( progressName, g );
        
        ++g.gridx;
        // Only the bar takes extra width; the label keeps its preferred size on the left.
        g.weightx = 1.0;
        add( progressBar, g );
        
        setPreferredSize( new Dimension( 150, 20 ) );
        
        close();
    }

    public JProgressBar getProgressBar()
    {
        return progressBar;
    }

    public void setProgressName( String title )
    {
        progressName.setText( title );
    }

    public void open()
    {
        progressBar.setVisible( true );
        progressName.setVisible( true );
    }

    public void close()
    {
        progressBar.setVisible( false );
        progressName.setVisible( false );
    }
}
