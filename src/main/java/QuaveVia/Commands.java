/*
 * Handles the plug-in command: a single reload argument, in any letter case, reloads the
 * configuration; anything else gets a usage line.
 */
package QuaveVia;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Commands implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
			Main.getInstance().reload(true);
			// The prefix is read after the reload, so the reply already shows the new one.
			sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "Configuration reloaded.");
		} else {
			sender.sendMessage(Main.getInstance().getConfiguration().getPrefix() + "Usage: /" + label + " reload");
		}
		return true;
	}

}
