// Stand-in for the Bukkit API, not the real thing: only the members BasicEssentials and the stand-in server call.
package org.bukkit.command;

/** A command that plugin.yml declares, run by the executor the plugin sets on it. */
public class PluginCommand extends Command {
	private final String usageMessage;
	private CommandExecutor executor;

	public PluginCommand(String usageMessage) {
		this.usageMessage = usageMessage;
	}

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	/** When the executor returns false, the sender gets the usage with <command> replaced by the label. */
	@Override
	public boolean execute(CommandSender sender, String commandLabel, String[] args) {
		boolean success = executor.onCommand(sender, this, commandLabel, args);
		if (!success && !usageMessage.isEmpty()) {
			for (String line : usageMessage.replace("<command>", commandLabel).split("\n")) {
				sender.sendMessage(line);
			}
		}
		return success;
	}
}
