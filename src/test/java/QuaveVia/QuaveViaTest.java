/*
 * Loads the plug-in into a CraftServer whose recipe keys are stick, torch and bread, then checks
 * the config written on enable, the recipe packets sent on enable, join and reload, and the
 * prefixed command replies.
 */
package QuaveVia;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.bukkit.craftbukkit.v1_12_R1.CraftServer;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuaveViaTest {

	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();

	/**
	 * Each key is registered with the recipe object recipe <key>, which is the text the packet
	 * assertions expect.
	 */
	private final CraftServer server = new CraftServer("stick", "torch", "bread");

	private Path config() {
		return plugins.getRoot().toPath().resolve("QuaveVia/config.yml");
	}

	private static String packet(String recipes) {
		return "[PacketPlayOutRecipes{a=INIT, b=[" + recipes + "], c=[" + recipes + "]}]";
	}

	@Test
	public void enableWritesEveryKeyAndSendsThemToPlayersOnline() throws Exception {
		// Steve joins before the plug-in loads, so no join listener runs and the one packet comes
		// from enabling; sent is the live list, read afterwards.
		List<?> sent = server.join("Steve").sent;
		server.loadPlugin(plugins.getRoot());
		assertEquals("Prefix: '&7[&cQuaveVia&7] '\nMinecraftKeys: [stick, torch, bread]\n", new String(Files.readAllBytes(config())));
		assertEquals(packet("recipe stick, recipe torch, recipe bread"), sent.toString());
	}

	@Test
	public void joinSendsTheListInTheFileInItsOrder() throws Exception {
		plugins.newFolder("QuaveVia");
		Files.write(config(), "MinecraftKeys: [bread, stick]\n".getBytes());
		server.loadPlugin(plugins.getRoot());
		assertEquals(packet("recipe bread, recipe stick"), server.join("Alex").sent.toString());
	}

	@Test
	public void commandRepliesInThePrefixReloaded() throws Exception {
		server.loadPlugin(plugins.getRoot());
		Files.write(config(), "Prefix: '&b[QV] '\n".getBytes());
		StringBuilder replies = new StringBuilder();
		for (String line : new String[] {"quavevia", "quavevia reload", "quavevia help"}) {
			server.dispatchCommand(reply -> replies.append(reply).append('\n'), line);
		}
		// The first reply keeps the default prefix, since the edited file is read only on reload;
		// later replies use &b[QV] with & turned into the section sign.
		assertEquals("\u00a77[\u00a7cQuaveVia\u00a77] Usage: /quavevia reload\n\u00a7b[QV] Configuration reloaded.\n"
				+ "\u00a7b[QV] Usage: /quavevia reload\n", replies.toString());
	}

	@Test
	public void reloadSendsTheEditedListToPlayersOnline() throws Exception {
		server.loadPlugin(plugins.getRoot());
		List<?> sent = server.join("Steve").sent;
		Files.write(config(), "Prefix: a\nMinecraftKeys: [torch]\n".getBytes());
		server.dispatchCommand(reply -> {}, "quavevia reload");
		// Index 0 holds the packet from joining, so only the reload packet is compared.
		assertEquals(packet("recipe torch"), sent.subList(1, sent.size()).toString());
	}
}
