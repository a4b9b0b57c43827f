package ms.gui.framework.application.properties;

import java.awt.Color;
import java.awt.Dimension;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.StringTokenizer;

/**
 * String handler, which is used to parse strings from and to specific data types and a {@linkplain java.util.Properties} object.  
 */
public class StringUtils
{	
	/**
	 * Converts an int array to a string.<br>
	 * This is useful if int arrays like the form have to saved into a struktured text format like 
	 * xml.
	 * <br><br>
	 * Example syntax: 12,4,2,175,
	 * 
	 * @param arr The int array.
	 * @return A comma separated string.
	 */
	public static String toString(int[] arr) 
	{
		// Every number gets a trailing comma: {12, 4} gives "12,4,", and an empty array gives "".
		String s = "";
		for(int i : arr) s += Integer.toString(i) + ",";
		return s;
	}

	public static Integer[] toIntArray(String s) 
	{
		// StringTokenizer skips empty tokens, so trailing or doubled commas add no entries:
		// "12,4," gives [12, 4].
		java.util.StringTokenizer tokenizer = new java.util.StringTokenizer(s, ",", false);
		ArrayList<Integer> list = new ArrayList<Integer>();
		while(tokenizer.hasMoreElements()) list.add(Integer.parseInt(tokenizer.nextElement().toString()));
		return list.toArray(new Integer[0]);
	}

	public static int toInt(String s)
	{
		return Integer.parseInt(s);
	}

	/**
	 * Parses a string to int.
	 * 
	 * @param s The string.
	 * @return An Integer.
	 */
	public static int toInteger(String s)
	{
		// Throws NumberFormatException for null or non-numeric text.
		return new Integer(s);
	}

	/**
	 * Parses a Integer to a string.
	 * 
	 * @param i The integer.
	 * @return A string.
	 */
	public static String toString(int i)
	{
		return Integer.toString(i);
	}

	/**
	 * Parses a Dimension to a string.
	 * 
	 * @param d The Dimension.
	 * @return A string.
	 */
	public static String toString(Dimension d)
	{
		// Stored as "width,height,", so 800 x 600 gives "800,600,".
		return toString(new int[] { d.width, d.height });
	}

	/**
	 * Parses a string to a Color.
	 * 
	 * @param s The string.
	 * @return The Color.
	 */
	public static Color toColor(String s)
	{
		// Fewer than three tokens throws NoSuchElementException, and values outside 0-255 are
		// rejected by Color.
		StringTokenizer tokenizer = new StringTokenizer(s, ",", false);
		int red = toInt(tokenizer.nextToken()); 
		int green= toInt(tokenizer.nextToken()); 
		int blue = toInt(tokenizer.nextToken());
		return new Color(red, green, blue);
	}

	/**
	 * Parses a color to a string.
	 * 
	 * @param c The color to parse.
	 * @return The string.
	 */
	public static String toString(Color c)
	{
		// Only RGB is written, so alpha is lost and reads back as opaque.
		return toString(c.getRed()) + "," + toString(c.getGreen()) + "," + toString(c.getBlue());
	}

	/**
	 * Parses a boolean to string.
	 * 
	 * @param b The boolean.
	 * @return The string.
	 */
	public static String toString(boolean b)
	{
		return Boolean.toString(b);
	}

	/**
	 * Parses a string to a primitiv boolean.
	 * 
	 * @param s The string.
	 * @return A boolean.
	 */
	public static boolean toBool(String s)
	{
		return Boolean.parseBoolean(s);
	}

	/**
	 * Parses a string to a Boolean.
	 * 
	 * @param s The string.
	 * @return A Boolean.
	 */
	public static Boolean toBoolean(String s)
	{
		// True only for "true" in any case; null or any other text gives false.
		return new Boolean(s);
	}

	/**
	 * Parses a string to a Dimension.
	 * 
	 * @param s The string.
	 * @return A Dimension.
	 */
	public static Dimension toDimension(String s)
	{
		Integer[] arr =  toIntArray(s);
		// Needs at least two numbers; any after the second are ignored.
		return new Dimension(arr[0], arr[1]);
	}
	
	/**
	 * Parses a string to a Date.
	 * <br><br>
	 * This method does NOT use the system default locale but the english one.
	 * 
	 * @param s The string.
	 * @return A Date.
	 */
	public static Date toDate(String s)
	{
		try
		{
			// A parse failure prints the trace and returns null rather than throwing.
			return DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).parse(s);
		}
		catch (ParseException e)
		{
			e.printStackTrace();
		}
		
		return null;
	}
	
	/**
	 * Parses a Date to a string.
	 * <br><br>
	 * This method does NOT use the system default locale but the english one.
	 * 
	 * @param d The Date.
	 * @return A string.
	 */
	public static String toString(Date d)
	{
		// SHORT format keeps only the date, so the time of day is lost on a round trip.
		return DateFormat.getDateInstance(DateFormat.SHORT, Locale.ENGLISH).format(d);
	}
}
