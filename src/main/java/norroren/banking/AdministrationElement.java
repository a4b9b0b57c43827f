/*
 * Abstract base that adds no members beyond the getID contract of IDOwner.
 */
package norroren.banking;

public abstract class AdministrationElement implements IDOwner {
	
}
