/*
 * Gives an administration the behaviour of a document: a file and a modified flag, with document
 * listeners told of each change to either. Adding, removing and swapping elements go through the
 * base administration and then mark the document modified.
 */
package norroren.document;

import java.io.File;
import java.util.Iterator;
import java.util.Vector;

import ms.gui.framework.application.document.Document;
import ms.gui.framework.application.document.DocumentEvent;
import ms.gui.framework.application.document.DocumentListener;
import ms.gui.framework.event.EventListener;

import norroren.banking.AdministrationListenableElement;
import norroren.banking.DefaultAdministration;
import norroren.banking.event.AdministrationListener;

/**
 * An administration which is also a document, keeping track of its file and its modified state.
 */
public abstract class AdministrationDocument<
		E extends AdministrationListenableElement<F>,
		F extends EventListener,
		G extends AdministrationListener<E, F>>
extends DefaultAdministration<E, F, G> implements Document{

	private static final long serialVersionUID = -7753058813336535130L;
	
	/**
	 * Starts false, so a new document counts as unchanged until a setter or mutation sets it.
	 */
	protected boolean modified;
	protected File file;
	
	@Override
	public File getFile() {
		return file;
	}

	@Override
	public boolean isModified() {
		return modified;
	}

	@Override
	public void setFile(File f) {
		// A null file is accepted, and listeners are told even if the file is unchanged.
		file = f;
		DocumentEvent e = new DocumentEvent(this);
		Iterator<DocumentListener> i = documentListener.iterator();
		while(i.hasNext())
			i.next().documentFileChanged(e);
		
	}

	@Override
	public void setModified(boolean modified) {
		// Listeners hear every call, including ones that do not change the value.
		this.modified = modified;
		DocumentEvent e = new DocumentEvent(this);
		Iterator<DocumentListener> i = documentListener.iterator();
		while(i.hasNext())
			i.next().documentModifyStateChanged(e);
	}

	@Override
	public void addDocumentListener(DocumentListener listener) {
		// Duplicates are not checked, so a listener added twice is notified twice.
		if(listener == null)
			throw new IllegalArgumentException("AdministrationDocument: DocumentListener is not allowed to be null!");
		else
			documentListener.add(listener);
	}

	@Override
	public void removeDocumentListener(DocumentListener listener) {
		if(listener == null)
			throw new IllegalArgumentException("AdministrationDocument: DocumentListener is not allowed to be null!");
		else
			documentListener.remove(listener);
	}
	
	@Override
	public boolean add(E idowner){
		// Marked modified even if the base add returns false.
		boolean b = super.add(idowner);
			setModified(true);
			return b;
	}
	
	public void remove(E idowner){
		super.remove(idowner);		
		setModified(true);
	}
	
	@Override
	public void swap(int i, int j){
		super.swap(i, j);
		setModified(true);
	}
	
	protected Vector<DocumentListener> documentListener = new Vector<DocumentListener>();
}
