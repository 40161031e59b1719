/*
 * Runs the plug-in end to end through the Server class: before each test the compiled classes are
 * loaded with a fresh temporary plugins folder, then console lines drive it and the text printed
 * to System.out is checked. printed() drains the captured output, so each assertion sees only its
 * own step; send() sets a message named test through Messaging and sends it to Alex with %value%
 * and %name% data.
 */
package com.renriren.noitemframedn;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Filter;
import java.util.logging.LogRecord;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class NoItemFrameDNTest {

	/**
	 * A new folder per test means config.yml is copied afresh, and edits made in one test never
	 * reach another.
	 */
	@Rule public TemporaryFolder tmp = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private final Server server = new Server();

	@Before public void start() throws Exception {
		System.setOut(new PrintStream(out, true));
		server.load(new File("target/classes"), tmp.getRoot());
	}

	//what was printed since the last call, with & for the colour sign
	private String printed(){
		String s = out.toString().replace('\u00a7', '&');
		out.reset();
		return s;
	}

	private String run(String line) throws Exception {
		server.console(line);
		return printed();
	}

	private String send(String msg, String value){
		Messaging.setMessage("test", msg);
		Map<String, String> data = new HashMap<String, String>();
		data.put("%value%", value);
		data.put("%name%", "Alex");
		Messaging.send("test", server.getPlayer("Alex"), data);
		return printed();
	}

	@Test public void playerTogglesWiping() throws Exception {
		assertEquals("[Alex] &aFrame name wiping &2enabled. \n", run("as Alex nodn"));
		assertEquals("[Alex] &aFrame name wiping &4disabled. \n", run("as Alex nodn"));
	}

	@Test public void reloadReadsEditedConfig() throws Exception {
		Path config = tmp.getRoot().toPath().resolve("NoItemFrameDN/config.yml");
		// Swaps a word in the copied config on disk; the reply shows Edit only if reload reads the
		// file again.
		Files.writeString(config, Files.readString(config).replace("Config", "Edit"));
		assertEquals("[CONSOLE] &aEdit reloaded. \n", run("nodn reload"));
	}

	@Test public void helpShowsPermittedTopics() throws Exception {
		String use = "&e/nodn &7- toggle frame name wiping \n";
		assertEquals("[Alex] " + use, run("as Alex nodn help"));
		// The console holds every permission, so it also sees the reload topic, which Alex, with
		// only default permissions, does not.
		assertEquals("[CONSOLE] " + use + "[CONSOLE] &e/nodn reload &7- reload the config \n", run("nodn help"));
	}

	@Test public void namedItemIsWipedInFrameAndNamedWhenDropped() throws Exception {
		run("as Alex nodn");
		// With wiping on, the framed name moves into a marked lore line, and breaking the frame
		// restores the name and leaves the lore empty.
		assertEquals("frame: GOLD name=null lore=[NoItemFrameDN name: Bar]\n", run("frame Alex GOLD Bar"));
		assertEquals("dropped: GOLD name=Bar lore=[]\n", run("break"));
	}

	@Test public void sendFillsData(){
		// %br% splits the text into two messages, and the value 2 turns item(s) into items.
		assertEquals("[Alex] &a2 items\n[Alex] by Alex \n", send("&a%value% item(s)%br%by %name%", "2"));
	}

	@Test public void deniedAndConsoleOnly() throws Exception {
		// The bare toggle needs a player, so the console is refused.
		assertEquals("[CONSOLE] &cOnly players can use this. \n", run("nodn"));
		assertEquals("[Alex] &cAccess denied. \n", run("as Alex nodn reload"));
		Messaging.showHelp(server.getPlayer("Alex"), "reload");
		assertEquals("[Alex] &cAccess denied. \n", printed());
	}

	@Test public void itemsLeftAsTheyWere() throws Exception {
		String named = "frame: GOLD name=Bar lore=null\n";
		// Wiping is off until Alex toggles it, so the name stays.
		assertEquals(named, run("frame Alex GOLD Bar"));
		run("as Alex nodn");
		// An unnamed item has no meta, so nothing is added to it.
		assertEquals("frame: STONE\n", run("frame Alex STONE"));
		assertEquals("dropped: DIRT name=Heap lore=null\n", run("drop DIRT Heap"));
		server.stop();
		// After the plug-in is disabled, Alex's earlier toggle no longer wipes names.
		assertEquals(named, run("frame Alex GOLD Bar"));
	}

	@Test public void pluralizesOnlyNumbers(){
		assertEquals("[Alex] 1 item \n", send("%value% item(s)", "1"));
		// A value that is not a number leaves (s) untouched.
		assertEquals("[Alex] x item(s) \n", send("%value% item(s)", "x"));
	}

	@Test public void transmitsToConsoleAndFile() throws Exception {
		final List<String> logged = new ArrayList<String>();
		Utils.plugin.getLogger().setFilter(new Filter(){
			// add always returns true, so the filter records each message and lets none reach the
			// log handlers.
			@Override public boolean isLoggable(LogRecord r){ return !logged.add(r.getMessage()); }
		});
		Messaging.msgTransmit("&cone%br%two", "console");
		// The & code becomes the section sign, and %br% gives one record per line.
		assertEquals("[\u00a7cone, two ]", logged.toString());
		Messaging.msgTransmit("a line", "notes.txt");
		assertEquals("a line\n", Files.readString(tmp.getRoot().toPath().resolve("NoItemFrameDN/notes.txt")));
	}
}
