package norroren;

/**A value-pair of two objects {@code x} and {@code y} where there type is not defined.
 * <br>
 * The objects may even the same (same type value2 = value1).
 * If the value pair is immuable, meaning that there are no methods
 * to change the value pair dynamically, the {@code x} and {@code y}
 * are {@code final}.
 * <br>
 * It defines a relation between the objects though it is not forced to
 * express the relation in a formal way. E.g. Greater then, element or (nothing).
 * 
 * @param<X> The type of the value {@code x} 
 * @param<Y> The type of the value {@code y}
 *
 */
public class ValuePair<X,Y>
{
	/** The fist value. */
	private X x;
	/** The second value. */
	private Y y;
	
	/**Returns the first value of the value pair.
	 * @return The first value, {@code x}.
	 */
	public X getFirst(){return x;}
	
	/**Returns the second element of the value pair.
	 * @return The secont element, {@code y}.
	 */
	public Y getSecond(){return y;}
	
	/** Creates a value pair out of the two elements.
	 * @param x The first element.
	 * @param y The second element.
	 */
	public ValuePair(X x, Y y)
	{
		// Either value may be null. The fields are never changed after construction but are not
		// final. Without equals and hashCode, two pairs with the same values compare by identity.
		this.x = x;
		this.y = y;
	}
}
