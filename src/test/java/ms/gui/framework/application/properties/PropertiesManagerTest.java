/*
 * Checks that saving properties leaves no open descriptor on the profile file: after the save, no
 * link under /proc/self/fd may point to the profile's canonical path. Without that directory the
 * test is skipped, and the profile and its parent folder are deleted afterwards.
 */
package ms.gui.framework.application.properties;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assumptions.assumeTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

public class PropertiesManagerTest {

	@Test
	public void savingLeavesNoHandleOnTheProfileOpen() throws Exception {
		Path fds = Paths.get("/proc/self/fd");
		assumeTrue(Files.isDirectory(fds));
		PropertiesManager manager = new PropertiesManager("default/", "PropertiesManagerTest");
		File profile = new File(manager.getProfilePath());
		try {
			manager.saveProperties(new Properties());

			try (Stream<Path> open = Files.list(fds)) {
				assertFalse(open.anyMatch(fd -> {
					try {
						return Files.readSymbolicLink(fd).equals(profile.getCanonicalFile().toPath());
					} catch (Exception e) {
						// Descriptors that close or can't be read while listed count as no match.
						return false;
					}
				}));
			}
		} finally {
			profile.delete();
			profile.getParentFile().delete();
		}
	}
}
