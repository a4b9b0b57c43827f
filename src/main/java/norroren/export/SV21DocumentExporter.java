package norroren.export;

import java.io.File;
import java.io.IOException;

import norroren.document.SV21Document;

public interface SV21DocumentExporter {
	
	/**
	 * Setup this export process.
	 * @param document the document that should be exported.
	 */
	public void setupExport(SV21Document document);
	
	/**
	 * Export the document specified
	 * by this exporter to the given file.
	 * @param file the file to save the export to.
	 * @throws IOException an IOException is thrown if there are problems during the file writing.
	 */
	public void export(File file) throws IOException;
	
	/**
	 * Get an array of all possible file extensions for a freshly exported file.
	 * @return the supported file extensions of this exporter.
	 */
	public String[] getFileExtensions();
	
	/**
	 * Get the language key to describe the exporting process.
	 * @return the language key to describe the exporting process.
	 */
	public String getDescriptionLanguageKey();
	
}
