/*
 * Checks that a version parsed with extra zero parts matches a three-part version in equals and
 * hashCode, so a HashSet finds it.
 */
package ms.gui.framework.application;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

public class VersionTest {

	@Test
	public void equalVersionsAreFoundInAHashSet() {
		Set<Version> versions = new HashSet<Version>();
		versions.add(new Version(2, 1, 0));

		assertTrue(versions.contains(Version.parse("2.1.0.0.0")));
	}
}
