/*
 * Runs the launcher in-process on a get for a file whose packet sits between other bytes,
 * capturing its output as UTF-8. run looks for the bundles folder beside the launcher's code
 * location, so the test needs a working service there.
 */
package com.adobe.xmp.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMPFilesLauncherTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void readsAPacketThroughTheServiceInFelix() throws Exception {
		String packet = "<?xpacket begin=\"\"?><x:xmpmeta>felix</x:xmpmeta><?xpacket end=\"r\"?>";
		File file = folder.newFile("a.jpg");
		Files.write(file.toPath(), ("head" + packet + "tail").getBytes(StandardCharsets.UTF_8));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		int status = XMPFilesLauncher.run(new String[] { "get", file.getPath() }, new PrintStream(out, true, "UTF-8"));
		// The captured output is the assertion message, so a nonzero status shows what the
		// launcher printed.
		assertEquals(out.toString("UTF-8"), 0, status);
		// The packet must appear as printed from the service's bytes, decoded as UTF-8.
		assertTrue(out.toString("UTF-8").contains(packet));
	}
}
