/*
 * Runs XMPFilesNComm against real files in a temporary folder. It covers reading a packet or null,
 * writing in place or by appending, progress callbacks, worker errors, a setting that is not a
 * number and worker restarts. Each test gets a new instance from activate and ends it in
 * deactivate. Worker starts are counted from the log file that the instance writes into logDir.
 */
package com.adobe.xmp.worker.files.ncomm;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.adobe.versioncue.nativecomm.NativeCommException;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class XMPFilesNCommTest {
	/**
	 * The body of OLD is ten characters longer than that of NEW, so writing NEW over OLD exercises
	 * padding.
	 */
	private static final String OLD = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta>old, and long</x:xmpmeta><?xpacket end=\"w\"?>";
	private static final String NEW = "<?xpacket begin=\"\" id=\"W5M0MpCehiHzreSzNTczkc9d\"?><x:xmpmeta>new</x:xmpmeta><?xpacket end=\"w\"?>";

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	private File logDir;
	private XMPFilesNComm xmpFiles;

	@Before
	public void activate() throws Exception {
		logDir = folder.newFolder("log");
		// The four settings are strings parsed in the constructor; a non-number fails there, as
		// failsOnASettingThatIsNotANumber shows.
		xmpFiles = new XMPFilesNComm("4", "50000", "30000", logDir.getPath());
	}

	@After
	public void deactivate() {
		xmpFiles.deactivate();
	}

	@Test
	public void readsThePacketOrNull() throws Exception {
		// The packet is found between other bytes and returned alone, from the begin marker to the
		// end marker.
		assertEquals(OLD, new String(xmpFiles.getXMP(file("a.jpg", "head" + OLD + "tail")), StandardCharsets.UTF_8));
		// A file with no packet gives null, not an exception.
		assertNull(xmpFiles.getXMP(file("b.txt", "no packet here")));
	}

	@Test
	public void writesAPacketThatIsReadBack() throws Exception {
		File file = file("a.jpg", "head" + OLD + "tail");
		xmpFiles.putXMP(file, NEW.getBytes(StandardCharsets.UTF_8));
		// a shorter packet is padded before its trailer, so the file keeps its length
		char[] padding = new char[OLD.length() - NEW.length()];
		Arrays.fill(padding, ' ');
		// The gap is OLD's length minus NEW's: "old, and long" minus "new" is 13 - 3 = 10 spaces,
		// placed just before the trailer.
		String padded = NEW.replace("<?xpacket end", new String(padding) + "<?xpacket end");
		assertEquals(padded, new String(xmpFiles.getXMP(file), StandardCharsets.UTF_8));
		// Head and tail are unchanged, so the packet was replaced in place.
		assertEquals("head" + padded + "tail", read(file));

		File plain = file("b.txt", "no packet here");
		xmpFiles.putXMP(plain, NEW.getBytes(StandardCharsets.UTF_8));
		// With no packet to replace, NEW is appended to the end of the file without padding.
		assertEquals("no packet here" + NEW, read(plain));
	}

	@Test
	public void tellsTheListenerOfTheStartAndTheEnd() throws Exception {
		final List<Double> heard = new ArrayList<Double>();
		// IListener has a single method, so a lambda serves as the listener. One write must report
		// exactly 0.0 and then 1.0.
		xmpFiles.putXMP(file("a.jpg", OLD), NEW.getBytes(StandardCharsets.UTF_8), (request, task, progress) -> heard.add(progress));
		assertEquals("[0.0, 1.0]", heard.toString());
	}

	@Test
	public void reportsTheWorkersError() throws Exception {
		try {
			xmpFiles.getXMP(new File(folder.getRoot(), "missing.jpg"));
			fail();
		} catch (NativeCommException e) {
			// The worker's failure arrives as a NativeCommException whose message names the file.
			assertTrue(e.getMessage(), e.getMessage().contains("missing.jpg"));
		}
		// The call after the failure must still succeed.
		assertArrayEquals(OLD.getBytes(StandardCharsets.UTF_8), xmpFiles.getXMP(file("a.jpg", OLD)));
	}

	@Test(expected = NumberFormatException.class)
	public void failsOnASettingThatIsNotANumber() throws Exception {
		new XMPFilesNComm("4", "many", "30000", null);
	}

	@Test
	public void startsANewWorkerAfterDeactivate() throws Exception {
		File file = file("a.jpg", OLD);
		xmpFiles.getXMP(file);
		xmpFiles.getXMP(file);
		// Both reads are served by one worker, so the log holds a single start line.
		assertEquals(1, workersStarted());
		xmpFiles.deactivate();
		// After deactivate, the next call starts a second worker.
		assertArrayEquals(OLD.getBytes(StandardCharsets.UTF_8), xmpFiles.getXMP(file));
		assertEquals(2, workersStarted());
	}

	private long workersStarted() throws Exception {
		File log = new File(logDir, XMPFilesNComm.class.getName() + ".log");
		// Counts the log lines that equal the start message exactly; the log is named after the
		// class's full name plus .log.
		return Files.readAllLines(log.toPath()).stream().filter(line -> line.equals("XMPFilesProcessor started")).count();
	}

	private File file(String name, String content) throws Exception {
		File file = new File(folder.getRoot(), name);
		Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
		return file;
	}

	private static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
	}
}
