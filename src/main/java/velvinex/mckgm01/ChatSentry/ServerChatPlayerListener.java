/*
 * Screens each chat message against two configured banned-word lists and punishes the sender when
 * a listed word appears. The plugin configuration is reloaded on every chat event, so edits to the
 * file take effect on the next message. Each list has its own switches (keys without and with the
 * "1" suffix), and the two lists are checked one after the other.
 */
package velvinex.mckgm01.ChatSentry;

import java.util.Iterator;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerChatEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.util.config.Configuration;

public class ServerChatPlayerListener extends PlayerListener {
	/**
	 * Static, so every instance uses the plugin passed to the most recently constructed listener.
	 */
	public static ChatSentry plugin;
	private Configuration config;
	 public ServerChatPlayerListener(ChatSentry instance) {
	        plugin = instance;
	    }
	 
	    public void onPlayerChat(PlayerChatEvent chat)
	    {
	    	Player p = chat.getPlayer();
	        String message = chat.getMessage();
	        // Matching is a substring test on the lowercased message, so "bad" also matches
	        // "badge". A listed word with capital letters will not match.
	        String message_lower=message.toLowerCase();
	        ChatColor RED = ChatColor.RED;
	        ChatColor WHITE = ChatColor.WHITE;
        	config = plugin.getConfiguration();
	        config.load();
	        // Each key must hold an integer; a missing key counts as 0.
	        Integer autokick_active = config.getInt("auto-kick", 0);
	        Integer smite_active = config.getInt("lightning", 0);
	        Integer health_active = config.getInt("hurt-health", 0);
	        Integer amount = config.getInt("set-health", 0);
	        Integer hungeramount = config.getInt("set-hunger", 0);
	        Integer hunger_active = config.getInt("hurt-hunger", 0);
	        Integer kill = config.getInt("kill", 0);
	        String censor = (String) config.getProperty("censor-message");
	        Integer autokick_active1 = config.getInt("auto-kick1", 0);
	        Integer smite_active1 = config.getInt("lightning1", 0);
	        Integer health_active1 = config.getInt("hurt-health1", 0);
	        Integer amount1 = config.getInt("set-health1", 0);
	        Integer hungeramount1 = config.getInt("set-hunger1", 0);
	        Integer hunger_active1 = config.getInt("hurt-hunger1", 0);
	        Integer kill1 = config.getInt("kill1", 0);
	        // Configured amounts are doubled before use. For example, set-health 3 sets health to
	        // 6.
	        amount = (amount*2);
	        hungeramount = (hungeramount*2);
	        amount1 = (amount1*2);
	        hungeramount1 = (hungeramount1*2);
	    	List words = config.getList("banned-words");
	    	List words1 = config.getStringList("banned-words1", List.of());
	    	Iterator iter = words.iterator();
	        //while there are more items to return
	        while(iter.hasNext()){
	        	String word = (String)iter.next();
	 	        // Ops and holders of ChatSentry.bypass are exempt from the first list. Each
	 	        // matching word runs the whole punishment block again, so a message with two
	 	        // listed words sends the censor message twice.
	 	        if(message_lower.contains(word) && !p.hasPermission("ChatSentry.bypass") && !p.isOp()) {
     	    		p.sendMessage(censor);
     	    		chat.setCancelled(true);
     	    		// The kick does not end the loop, so lightning, hunger, health and kill below
     	    		// still run for this word.
     	    		if(autokick_active==1)
     	    			 p.kickPlayer("You were kicked for including a banned word in your chat message.");
	    	        Location Location = null;
	    	        if(smite_active==1) {
	    	        	Location = p.getLocation();
	    	            p.getWorld().strikeLightning(Location);
	    	        }

	    	        if(hunger_active==1) {
	    	        	p.setFoodLevel(hungeramount);
	    	        }
	    	        
	    	        if(health_active==1) {
	    	        	p.setHealth(amount);
	    	        }
	    	        
	    	        // Kill runs after the health setting, so with both enabled the player still
	    	        // ends at 0 health.
	    	        if(kill==1) {
	    	        	p.setHealth(0);
	    	        }
	 	        }
        }
	    	Iterator iter1 = words1.iterator();
	        while(iter1.hasNext()){
	        	String word1 = (String)iter1.next();
	 	        // Unlike the first list, this check exempts only the bypass permission, so
	 	        // operators are punished by the second list.
	 	        if(message_lower.contains(word1) && !p.hasPermission("ChatSentry.bypass")) {
     	    		p.sendMessage(censor);
     	    		chat.setCancelled(true);
     	    		if(autokick_active1==1)
     	    			 p.kickPlayer("You were kicked for including a banned word in your chat message.");
	    	        Location Location = null;
	    	        if(smite_active1==1) {
	    	        	Location = p.getLocation();
	    	            p.getWorld().strikeLightning(Location);
	    	        }

	    	        if(hunger_active1==1) {
	    	        	p.setFoodLevel(hungeramount1);
	    	        }
	    	        
	    	        if(health_active1==1) {
	    	        	p.setHealth(amount1);
	    	        }
	    	        
	    	        if(kill1==1) {
	    	        	p.setHealth(0);
	    	        }
	 	        }
	    	}
	    }
}
