package jallenia.basicessentials.events;

import jallenia.basicessentials.BasicEssentials;

import org.bukkit.ChatColor;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

/**
 * Rewrites each chat line using the configured format.
 */
public class SpeakEvent implements Listener {

    private BasicEssentials plugin;

    public SpeakEvent(BasicEssentials plugin) {
        this.plugin = plugin;
    }

    /** Handle ChatEvent
    This event allows us to customize the messages a user writes in the chat. In this case,

    /// Get the Player who sent the chat message.
    /// Get the config.yml
    /// Set the path where the plugin finds the chat format (the prefix).
    /// For the message the user writes in the chat we just use event.getMessage
    /// Last, we set the chat format with the player name and the message filled in.

    The format from the config is where we put our custom message. This allows us to change the color, for example.
    **/

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        Player p = event.getPlayer();
        FileConfiguration config = plugin.getConfig();
        // This path must exist in config.yml; otherwise getString returns null and the replace
        // calls below throw.
        String prefix = "Messages.PrefixChat";
        // The message is inserted into the format before colour translation, so '&' codes the
        // player types are turned into colours too.
        String Message = event.getMessage();
        // The chat format is a format string, so a literal '%' in the message must be escaped
        event.setFormat(ChatColor.translateAlternateColorCodes('&', config.getString(prefix).replace("%player%", p.getName()).replace("%message%", Message.replace("%", "%%"))));
    }
}
