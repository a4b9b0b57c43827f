package norroren.banking;

/**
 * Ein Objekt, das eine ID besitzt.
 */
public interface IDOwner {
	/**
	 * @return Liefert die ID dieses Objekts.
	 */
	public int getID();
}
