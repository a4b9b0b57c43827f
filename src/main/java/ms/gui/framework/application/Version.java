package ms.gui.framework.application;

import java.util.Arrays;
import java.util.StringTokenizer;

/**
 * Version of the program.
 *
 */
public class Version implements Comparable<Version>{
	/**
	 * Values of the version.
	 * This array automatically has the length 5.
	 * The five values of the array
	 * are (optionally) used to access the major (values[0]),
	 * minor (values[1]), release (values[2]), beta (values[3]) and alpha (values[4]) version.
	 * Note that the beta and alpha versions are ignored
	 * if the values are 0.
	 */
	private int[] values;
	
	/**
	 * Compares the version to another version.
	 * 
	 * @param v
	 * 		Compare version
	 * @return
	 * 		1 if this version is newer than the parameter version;
	 * 		0 if both version are equal;
	 * 		-1 if this version is older than the parameter version.
	 * @throws NullPointerException
	 * 		If the version object is null.
	 */
	@Override
	public int compareTo(Version v) {
		if (v == null)
			throw new NullPointerException("Version: cannot compare to a null value!");
		
		int value = 0;
		
		// Both arrays have length five, so the values are compared from major to alpha and the
		// first difference decides. For example, 1.2.0 against 1.10.0 gives -1, because the values
		// compare as numbers.
		for (int i = 0; i < values.length; i++) {
			if (values[i] > v.values[i]) {
				value = 1;
				break;
			} else if (values[i] < v.values[i]) {
				value = -1;
				break;
			}
		}
		
		return value;
	}
	
	/**
	 * Compares this version to the version <code>v</code>
	 * and returns if this version is newer than version <code>v</code>
	 * 
	 * @param v
	 * 		Compare version
	 * @return
	 * 		True if this version is newer than version <code>v</code>,
	 * 		False otherwise.
	 * @throws NullPointerException
	 * 		If the version object is null.
	 * @see #compareTo(Version)
	 */
	public boolean isNewer(Version v) {
		// compareTo only ever returns -1, 0 or 1, so testing for exactly 1 covers every newer
		// case.
		if (compareTo(v) == 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Compares this version to the version <code>v</code>
	 * and returns if this version is older than version <code>v</code>
	 * 
	 * @param v
	 * 		Compare version
	 * @return
	 * 		True if this version is older than version <code>v</code>,
	 * 		False otherwise.
	 * @throws NullPointerException
	 * 		If the version object is null.
	 * @see #compareTo(Version)
	 */
	public boolean isOlder(Version v) {
		if (compareTo(v) == -1)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns if both objects are equal or no.
	 * 
	 * @param o
	 * 		Object to compare
	 * @return
	 * 		True if both objects are equal,
	 * 		False otherwise.
	 * @see #compareTo(Version)
	 */
	@Override
	public boolean equals(Object o) {
		if (o instanceof Version)
			if (compareTo((Version) o) == 0)
				return true;
			else
				return false;
		else
			return false;
	}
	
	/**
	 * Returns a hash code that is the same for equal versions.
	 * 
	 * @return
	 * 		Hash code of the version values.
	 */
	@Override
	public int hashCode() {
		return Arrays.hashCode(values);
	}
	
	/**
	 * Returns the application version in a human readable format.
	 * The returned string is usually shorter than the full version string.
	 *  
	 * @return
	 * 		Application version as human readable string.
	 */
	public String toVersionString() {
		// For example, values {1,2,3,4,0} give "1.2.3 Beta 4". A zero beta or alpha is left out.
		String s = values[0] + "." + values [1] + "." + values[2];
		if (values[3] != 0)
			s += " Beta " + values[3];
		if (values [4] != 0)
			s += " Alpha " + values[4];
		
		return s;
	}
	
	/**
	 * Returns this version as a string.
	 * The string contains all values of the version separated by dots:
	 * values[0].values[1].values[2].values[3].values[4].
	 * 
	 * @return
	 * 		Version string.
	 * @see #toVersionString()
	 */
	@Override
	public String toString() {
		String s = values[0] + "";
		
		for (int i = 1; i < values.length; i++)
			s += "." + values[i];
		
		return s;
	}
	
	/**
	 * Returns the values of the version.
	 * This array automatically has the length 5.
	 * The five values of the array
	 * are (optionally) used to access the major (values[0]),
	 * minor (values[1]), release (values[2]), beta (values[3]) and alpha (values[4]) version.
	 * Note that the beta and alpha versions are ignored
	 * if the values are 0.
	 * 
	 * @return
	 * 		Version values.
	 */
	public int[] getValues() {
		// The internal array itself is returned, so changing its elements changes this version.
		return values;
	}
	
	/**
	 * Creates a version.
	 * 
	 * @param values
	 * 		Values of the version.
	 * 		This array can have any length
	 * 		but only the first five values of the array
	 * 		are (optionally) used to access the major (values[0]),
	 * 		minor (values[1]), release (values[2]), beta (values[3]) and alpha (values[4]) version.
	 * 		Missing values are set to 0.
	 * 		Note that the beta and alpha versions are ignored
	 * 		if the values are 0.
	 */
	public Version(int... values) {
		final int numberOfValues = 5;
		
		this.values = new int[numberOfValues];
		
		// Values beyond the fifth are ignored and missing ones become 0, so {2,1} gives 2.1.0.0.0.
		// A null array throws NullPointerException.
		if (values.length >= numberOfValues) {
			for (int i = 0; i < numberOfValues; i++)
				this.values[i] = values[i];
		} else {
			for (int i = 0; i < values.length; i++)
				this.values[i] = values[i];
			
			for (int i = values.length; i < numberOfValues; i++)
				this.values[i] = 0;
		}
	}
	
	/**
	 * Parse a string and returns a version.
	 * 
	 * @param s
	 * 		String that represents a version.
	 * @return
	 * 		Parsed version; null if the string can not be converted by a version;
	 */
	public static Version parse(String s) {
		try {
			final StringTokenizer tokenizer = new StringTokenizer(s, ".", false);
			
			final int[] values = new int[5];
			
			int pos = 0;
			
			// Tokens beyond the fifth are ignored. The tokenizer skips empty segments, so "1..2"
			// reads as 1.2.0.0.0.
			while (pos < values.length && tokenizer.hasMoreTokens()) {
				// A non-numeric token throws NumberFormatException, and a null string makes the
				// tokenizer throw. Both end in the catch and yield null.
				values[pos] = new Integer(tokenizer.nextToken());
				pos++;
			}
			
			return new Version(values);
		} catch (Exception e) {
			return null;
		}
	}
}
