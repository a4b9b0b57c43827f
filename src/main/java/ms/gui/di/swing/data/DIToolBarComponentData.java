package ms.gui.di.swing.data;

/**
 * Defines the layout of a toolbar component.
 *
 */
public class DIToolBarComponentData extends DIData {

	private DIToolBarData toolbarData;
	
	/**
	 * @return the required toolbar data
	 */
	public DIToolBarData getDIToolBarData() {
		return toolbarData;
	}

	/**
	 * Constructor
	 * 
	 * @param data the toolbar data needed (must not be null)
	 */
	public DIToolBarComponentData(DIToolBarData data) {
		
		// Null is rejected, so getDIToolBarData never returns null.
		if(data == null){
			throw new IllegalArgumentException("DIToolBarComponentData: Given DIToolBarData objet is not allowed to be null!");
		}
		
		this.toolbarData = data;
	}
}
