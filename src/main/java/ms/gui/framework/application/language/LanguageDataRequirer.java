package ms.gui.framework.application.language;

/**
 * This interface defines the functions a class which is dependent on
 * a modified translation method. The translation messages are
 * used in different classes but only one instance is allowed to
 * have the control of translation data files.
 */
public interface LanguageDataRequirer {

	/**
	 * This method returns the keys available in the implemented class
	 * the define which keys are accessed by the class.
	 * This is useful to identify which keys are handled by some changes of the
	 * languages. If such a requirer allows to manipulate the language keys
	 * (e.g. for a language editor) this is useful to know which key is needed.
	 *
	 *
	 * @return Returns all keys which can be manipulated by the implemented class.
	 */
	public String[] getRequiredKeys();
	
	/**
	 * The new instance for the language instance should be set to the
	 * implemented class and all data have to be rebuilded.
	 *
	 *
	 * @param data The new used language datas.
	 */
	public void setLanguageData(LanguageData data);
	
}
