/*
 * Base for formats that need localized words. It stores the LanguageData for subclasses, requires
 * a non-null one, and supports formatting only: parsing always throws.
 */
package norroren.banking.text;

import java.text.Format;
import java.text.ParsePosition;

import ms.gui.framework.application.language.LanguageData;

public abstract class LanguageBasedFormat extends Format{

private static final long serialVersionUID = -8184961939467213012L;

	
	/**
	 * The LanguageData which is used for localization.
	 */
	protected LanguageData data;
	
	
	public LanguageBasedFormat(LanguageData data) {
		if(data == null)
			throw new IllegalArgumentException("EntryFormat: LanguageData is not allowed to be null");
		this.data = data;		
	}	
	
	
	/* (non-Javadoc)
	 * @see java.text.Format#parseObject(java.lang.String, java.text.ParsePosition)
	 */
	@Override
	public Object parseObject(String source, ParsePosition pos) {		
		throw new RuntimeException("LanguageBasedFormat: Parsing not allowed");
	}
}
