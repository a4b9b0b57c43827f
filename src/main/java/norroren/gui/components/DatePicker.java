/*
 * Lets the user type a date into a formatted text field or pick one from a pop-up month grid, with
 * quick buttons for today and yesterday. The constructor runs init, which builds the child
 * components and sets the shown month and year to the current ones, then createGUI, which places
 * them and relies on init having run. Every button reports to actionPerformed, which tells them
 * apart by action command: arrow commands change the view, and the other commands write the field
 * and notify the registered listeners. getDate reads the field back through its formatter, so
 * setDateFormat governs both display and parsing.
 */
package norroren.gui.components;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JViewport;
import javax.swing.SwingConstants;
import javax.swing.text.DateFormatter;
import javax.swing.text.DefaultFormatterFactory;

import ms.gui.di.swing.DIUtility;
import ms.gui.di.swing.MacOS;
import ms.gui.di.swing.factory.DIImageFactory;

import norroren.application.NorrorenApplication;
import norroren.gui.components.event.DatePickerEvent;
import norroren.gui.components.event.DatePickerListener;

/**
 * This class is the pop-up for selection of a time point.
 */
public class DatePicker extends JComponent implements ActionListener
{
    private static final long serialVersionUID = 7336159439454803180L;
    private JButton today;
    private JButton yesterday;
    private JButton showPopup;
    private JButton right;
    private JButton left;
    private JPopupMenu popup;
    private JLabel monthLabel;
    private JViewport choose;
    private JFormattedTextField date;

    /**
     * The current month
     */
    private int month;
    /**
     * The current year
     */
    private int year;

    /**
     * The first color used in this component.
     */
    private final Color firstColor= new Color( 0, 0, 255 );
    /**
     * The second color used in this component.
     */
    private final Color secondColor= new Color( 255, 255, 255 );

    /**
     * The command string is matched literally in actionPerformed: "<" and ">" page the month, "d"
     * opens the popup.
     */
    private JButton initArrowButton( String command )
    {
        JButton button = DIUtility.getInstance().getButtonFactory().createDefaultButton();
        button.addActionListener( this );
        button.setActionCommand( command );
        button.setPreferredSize( new Dimension( 20, 20 ) );
        button.setOpaque( false );
        return button;
    }

    /**
     * The label is both the language key for the visible text and the action command, so
     * actionPerformed compares against the key whatever language is shown.
     */
    private JButton initButton( String label )
    {
    	JButton button = DIUtility.getInstance().getButtonFactory().createDefaultButton();
    	button.setText( NorrorenApplication.getInstance().getLanguageData().getLanguageEntry( label ) );
    	button.addActionListener( this );
        button.setActionCommand( label );
        return button;
    }

    /**
     * The day number is kept as text in the action command and parsed back in actionPerformed.
     */
    private JButton initDateButton( int day )
    {
        JButton b= new JButton( day + "" );
        b.addActionListener( this );
        b.setActionCommand( day + "" );
        b.setFocusPainted( false );
        b.setContentAreaFilled( false );
        b.setForeground( firstColor );
        b.setBackground( secondColor );
        b.setBorder( BorderFactory.createLineBorder( firstColor ));
        return b;
    }

    private void init()
    {
        Calendar now= Calendar.getInstance();
        month= now.get( Calendar.MONTH );
        year= now.get( Calendar.YEAR );

        today= initButton( "today" );
        yesterday= initButton( "yesterday" );
        
        DIImageFactory iFactory = DIUtility.getInstance().getImageFactory();
        left= initArrowButton( "<" );
        left.setIcon( iFactory.getArrowLeft() );
        right= initArrowButton( ">" );
        right.setIcon( iFactory.getArrowRight() );
        showPopup= initArrowButton( "d" );
        showPopup.setContentAreaFilled( false );
        showPopup.setIcon( iFactory.getArrowDown() );

        popup= new JPopupMenu();

        monthLabel = new JLabel();
        monthLabel.setHorizontalAlignment( SwingConstants.CENTER );
        monthLabel.setForeground( secondColor );
        updateLabel();

        choose= new JViewport();
        choose.setView( createChoose( year, month ) );

        DateFormat format= DateFormat.getDateInstance( DateFormat.SHORT );
        date= new JFormattedTextField( format );
        date.setColumns( 20 );
    }

    private void updateLabel()
    {
        SimpleDateFormat f=	new SimpleDateFormat(
                "MMMMMMMMMMMMM yyyy" );
        Calendar c= Calendar.getInstance();
        // Calendar is lenient here, so a month outside 0 to 11 left by the arrow buttons rolls
        // into the neighbouring year: month -1 shows December of the previous year, month 12
        // January of the next.
        c.set( year, month, 1 );
        monthLabel.setText( f.format( c.getTime() ) );
    }

    /**
     * Row 0 holds weekday names; the rows below hold one button per day, in columns 1 to 7 counted
     * from the locale's first day of the week.
     */
    private JPanel createChoose( int year, int month )
    {
        JPanel choose= new JPanel( new GridBagLayout() );
        GridBagConstraints g= new GridBagConstraints();
        g.fill= GridBagConstraints.HORIZONTAL;
        g.insets= new Insets( 1, 1, 0, 0 );
        g.gridx= 1;
        g.gridy= 0;

        // First create day header labels
        SimpleDateFormat day= new SimpleDateFormat( "E" );  //$NON-NLS-1$
        Calendar c= Calendar.getInstance();
        // Jumps to the locale's first weekday within the current week; only the weekday names are
        // used, not the dates.
        c.set( Calendar.DAY_OF_WEEK, new GregorianCalendar().getFirstDayOfWeek() );
        for ( int i= 0; i <= 6; i++ )
        {
            JLabel label= new JLabel( "  " + day.format( c.getTime() ) + "  " );
            label.setOpaque( true );
            Color fore= secondColor;
            Color back= firstColor;
            label.setBackground( back );
            label.setForeground( fore );

            choose.add( label, g );
            c.set( Calendar.DAY_OF_WEEK, c.get( Calendar.DAY_OF_WEEK ) + 1 );
            g.gridx++;
        }

        //  Then fill in the buttons.
        c= Calendar.getInstance();
        c.set( year, month, 1 );
        int xPos= c.get( Calendar.DAY_OF_WEEK );
        int yPos= 1;

        boolean ending= false;
        for ( int i= 0; i <= 30; i++ )
        {
            // Turns the weekday into a column from the first day of the week. With Monday first
            // (2), Monday gives 2 - 2 + 1 = 1 and Sunday gives 1 - 2 + 1 = 0, which the next line
            // moves to column 7.
            xPos= c.get( Calendar.DAY_OF_WEEK ) - new GregorianCalendar().getFirstDayOfWeek() + 1;
            if ( xPos == 0 ) xPos= 7;

            // Every month has a day 28, so reaching it arms the stop; stepping past the last day
            // rolls the lenient calendar to day 1 of the next month and the next check breaks. A
            // 30-day month stops on its 31st pass, a 31-day month runs all 31 passes.
            if ( c.get( Calendar.DAY_OF_MONTH ) == 28 ) ending= true;
            if ( c.get( Calendar.DAY_OF_MONTH ) < 2 && ending ) break;

            yPos= c.get( Calendar.WEEK_OF_MONTH );
            g.gridx= xPos;
            // WEEK_OF_MONTH starts at 1, so day rows begin at grid row 2 under header row 0.
            g.gridy= yPos + 1;
            choose.add( initDateButton( c.get( Calendar.DAY_OF_MONTH ) ), g );
            c.set( Calendar.DAY_OF_MONTH, c.get( Calendar.DAY_OF_MONTH ) + 1 );
        }

        return choose;
    }

    private void createGUI()
    {
        setLayout( new BorderLayout() );
        GridBagConstraints g= new GridBagConstraints();
        g.fill= GridBagConstraints.HORIZONTAL;

        add( date, BorderLayout.NORTH );
        date.setLayout( new BorderLayout() );
        date.add( showPopup, BorderLayout.EAST );

        JPanel quick= new JPanel( new BorderLayout() );
        quick.add( yesterday, BorderLayout.WEST );
        quick.add( today, BorderLayout.EAST );
        add( quick, BorderLayout.SOUTH );

        popup.setLayout( new BorderLayout() );
        JPanel month= new JPanel( new BorderLayout() );
        month.add( left, BorderLayout.WEST );
        month.add( monthLabel, BorderLayout.CENTER );
        month.add( right, BorderLayout.EAST );
        month.setOpaque( true );
        month.setBackground( firstColor );
        popup.add( month, BorderLayout.NORTH );
        popup.add( choose, BorderLayout.CENTER );
    }

    private void showPopup()
    {
        // The popup is placed relative to this component, centered under the field by its current
        // width and just below the field.
        Point parent= date.getLocation();
        // Outside macOS the popup is made visible before it is placed, and placed a second time so
        // the centering uses the width it has once shown.
        if ( !(DIUtility.getOS() instanceof MacOS) )
        {
            popup.setVisible( true );
        }
        popup.show( this, parent.x + ( date.getSize().width - popup.getSize().width ) / 2, parent.y + date.getSize().height );
        if ( !(DIUtility.getOS() instanceof MacOS) )
        {
            popup.show( this, parent.x + ( date.getSize().width - popup.getSize().width ) / 2, parent.y + date.getSize().height );
        }
    }

    public Date getDate()
    {
        Date d= null;
        try
        {
            // commitEdit throws on text the formatter rejects, and setTime fails on a null value;
            // either way d stays null, so callers get null rather than the last valid date.
            date.commitEdit();
            d= (Date) date.getValue();
            Calendar c= Calendar.getInstance();
            // Integer division drops the current year's last two digits.
            int century= c.get( Calendar.YEAR ) / 100 * 100;
            c.setTime( d );
            // Any parsed year below 100 is moved into the current century while month and day are
            // kept. For example, year 7 becomes 2007.
            if ( c.get( Calendar.YEAR ) < 100 ) c.set( Calendar.YEAR, century + c.get( Calendar.YEAR ) );
            d= c.getTime();
        }
        catch ( Exception e )
        {
            // Do nothing
        }
        return d;
    }

    /**
     * Constructor
     */
    public DatePicker()
    {
        init();
        createGUI();
    }
    
    /**
     * All assigned listeners.
     */
    private ArrayList<DatePickerListener> listeners= new ArrayList<DatePickerListener>();

    /**
     * Fires a set date event to all listeners.
     * 
     * @param event The date set event.
     */
    private void fireSetDateEvent( DatePickerEvent event )
    {
        // Listeners run in the order added; a null event is ignored unless DEBUG is on, where it
        // throws.
        if ( event != null )
        {
            for ( DatePickerListener listener : listeners )
            {
                listener.dateSet( event );
            }
        }
        else
        {
            if ( NorrorenApplication.DEBUG )
                throw new NullPointerException( "Cannot fire a null DatePickerEvent in the DatePicker!" );
        }
    }
    
    /**
     * Adds the specified date picker listener.
     * 
     * @param listener The date picker listener.
     */
    public void addDatePickerListener( DatePickerListener listener )
    {
        // The list keeps duplicates, so a listener added twice is notified twice and remove takes
        // out one entry at a time.
        if ( listener != null )
        {
            listeners.add( listener );
        }
        else
        {
            if ( NorrorenApplication.DEBUG )
                throw new NullPointerException( "Cannot assign a null listener to the DatePicker!" );
        }
    }
    
    /**
     * Removes the specified date picker listener.
     * 
     * @param listener The date picker listener.
     */
    public void removeDateListener( DatePickerListener listener )
    {
        if ( listener != null )
        {
            listeners.remove( listener );
        }
        else
        {
            if ( NorrorenApplication.DEBUG )
                throw new NullPointerException( "Cannot remove a null listener from the DatePicker!" );
        }
    }

    /**
     * Removes the text field border.
     * 
     */
    public void removeTextFieldBorder()
    {
        date.setBorder( null );
    }
    
    /**
     * Sets the date format for this text field.
     * 
     * @param format
     */
    public void setDateFormat( DateFormat format )
    {
        if ( format != null )
        {
            // The new formatter decides both how the value is shown and how getDate parses typed
            // text.
            date.setFormatterFactory( new DefaultFormatterFactory( new DateFormatter( format ) ) );
        }
        else
        {
            if ( NorrorenApplication.DEBUG )
                throw new NullPointerException( "Cannot set a null DateFormat to the DatePicker!" );
        }
    }
    
    @Override
    public void setFont( Font font )
    {
        super.setFont( font );
        date.setFont( font );
    }
    
    /**
     * Sets the date.
     * 
     * @param d The date.
     */
    public void setDate( Date d )
    {
        // Fires no DatePickerEvent; only the today, yesterday and day buttons notify listeners.
        date.setValue( d );
    }
    
    @Override
    public void setEnabled( boolean enabled )
    {
        super.setEnabled( enabled );
        // The drop-down button itself stays as it is, but actionPerformed will not open the popup
        // while this component is disabled.
        date.setEnabled( enabled );
    }
    
    /**
     * Returns the date text field.
     * 
     * @return The date text field.
     */
    public JFormattedTextField getTextField()
    {
        return date;
    }

    public void actionPerformed( ActionEvent event )
    {
        String command= event.getActionCommand();
        if ( command.equals( "<" ) )
        {
            // month is not wrapped into 0 to 11 and year is left alone; updateLabel, createChoose
            // and the day-click branch all read it through a lenient calendar, so they agree on
            // which month is shown.
            month--;
            updateLabel();
            choose.setView( createChoose( year, month ) );
            // Resizes the popup to the new grid, whose row count differs between months.
            popup.pack();
        }
        else if ( command.equals( ">" ) )
        {
            month++;
            updateLabel();
            choose.setView( createChoose( year, month ) );
            popup.pack();
        }
        else if ( command.equals( "d" ) )
        {
            if ( isEnabled() )
            {
                showPopup();
            }
        }
        else
        {
            if ( command.equals( "today" ) )
            {
                date.setValue( new Date() );
            }
            else if ( command.endsWith( "yesterday" ) )
            {
                Calendar c= Calendar.getInstance();
                // Day 0 rolls back to the last day of the previous month; the time of day stays
                // the current one.
                c.set( Calendar.DAY_OF_MONTH, c.get( Calendar.DAY_OF_MONTH ) - 1 );
                date.setValue( c.getTime() );
            }
            else
            {
                Calendar c= Calendar.getInstance();
                // Only year, month and day are set, so the time of day is the current time.
                c.set( year, month, new Integer( command ).intValue() );
                date.setValue( c.getTime() );
                popup.setVisible( false );
            }
            // Reached for today, yesterday and day picks, after the field holds the new value.
            fireSetDateEvent( new DatePickerEvent( this ) );
        }
    }
    
    /**
     * Parameters if today and yesterday buttons should be visible.
     * 
     * @param visible True if they should be visible, false otherwise.
     */
    public void setButtonsVisible( boolean visible )
    {
        today.setVisible( visible );
        yesterday.setVisible( visible );
    }
}
