/*
 * Starts the application singleton and checks the settings it loaded. Each property key has a
 * value, typed reads give a Dimension and a Color, and four table column positions are distinct.
 * Each global and application language key has a text. constants gathers the keys by reflection.
 */
package norroren.application;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Dimension;
import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import ms.gui.framework.application.language.GlobalLanguageKeys;
import ms.gui.framework.application.language.LanguageData;
import ms.gui.framework.application.properties.ApplicationProperties;

/**
 * The start path: the application instance loads the shipped properties and language data from its install directory (the working directory).
 */
public class NorrorenApplicationStartTest {

	@Test
	public void loadsShippedPropertiesAndLanguageData() throws Exception {
		NorrorenApplication app = NorrorenApplication.getInstance();
		assertNotNull(app);

		ApplicationProperties properties = app.getProperties();
		for (String key : constants(NorrorenPropertiesKeys.class)) {
			assertNotNull(properties.getProperty(key), key);
		}
		assertNotNull(properties.getProperty(NorrorenPropertiesKeys.WINDOW_SIZE, Dimension.class));
		assertNotNull(properties.getProperty(NorrorenPropertiesKeys.CHART_REVENUE_COLOR, Color.class));
		Set<Integer> positions = new HashSet<Integer>();
		for (String column : new String[] { "number", "amount", "date", "usage" }) {
			// Read as Integer; only the set {0, 1, 2, 3} passes, so no two columns share a place
			// and none is missing.
			positions.add(properties.getProperty(column + " column position", Integer.class));
		}
		assertEquals(Set.of(0, 1, 2, 3), positions);

		LanguageData language = app.getLanguageData();
		for (Class<?> keys : new Class<?>[] { GlobalLanguageKeys.class, NorrorenLanguageKeys.class }) {
			for (String key : constants(keys)) {
				String value = language.getLanguageEntry(key);
				assertTrue(value != null && !value.isEmpty(), key);
			}
		}
		// The path is resolved against the working directory.
		assertTrue(new java.io.File(language.getLanguageEntry("about_text_path")).isFile());
	}

	/**
	 * Returns the values of the public String fields, inherited ones included as getFields gives
	 * them; get(null) requires these fields to be static. Fields of other types are skipped.
	 */
	private static Set<String> constants(Class<?> type) throws IllegalAccessException {
		Set<String> values = new HashSet<String>();
		for (Field field : type.getFields()) {
			if (field.getType() == String.class) {
				values.add((String) field.get(null));
			}
		}
		return values;
	}
}
