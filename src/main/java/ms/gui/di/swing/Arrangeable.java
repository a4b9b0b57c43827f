/*
 * Interface declaring one no-argument method, arrangeComponents, for implementers to define.
 */
package ms.gui.di.swing;

public interface Arrangeable {
	
	public void arrangeComponents();
}
