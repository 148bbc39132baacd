/*
 * Sets up the plugin: enabling registers the chat listener for player chat events, makes sure
 * plugins/ChatSentry/config.yml exists, fills it with default settings when it is empty, then
 * loads it and logs a few values. Disabling only logs the plugin name.
 */
package velvinex.mckgm01.ChatSentry;

import java.io.File;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Logger;

import org.bukkit.event.Event;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.config.Configuration;

/**
 * ChatSentry for Bukkit
 */
public class ChatSentry extends JavaPlugin {
    public static ChatSentry plugin;
    public final Logger logger = Logger.getLogger("Minecraft");
    /**
     * Built while the plugin object is constructed, with this plugin passed in, but only hooked
     * into the server later in onEnable.
     */
    public final ServerChatPlayerListener playerListener = new ServerChatPlayerListener(this);
     
    private Configuration config;


    public void onDisable() {
        PluginDescriptionFile pdffile = this.getDescription();
        logger.info(pdffile.getName() + " is now disabled.");
    }

    public void onEnable() {
        // Register our events
    	PluginManager pm = getServer().getPluginManager();
        // Registration goes through the server's plugin manager, so chat events reach the listener
        // only after onEnable has run.
        pm.registerEvent(Event.Type.PLAYER_CHAT, playerListener, Event.Priority.Normal, this);
        
        PluginDescriptionFile pdffile = this.getDescription();
        logger.info(pdffile.getName() + " version " + pdffile.getVersion() + " is enabled." );
        
        
        //From here on out, this is the config stuff
        new File("plugins/ChatSentry").mkdir();
    	File configFile = new File("plugins/ChatSentry/config.yml");
    	// A failure to create the file is only printed, and enabling carries on with the steps
    	// below.
    	if(!configFile.exists()){
    		try{
    			configFile.createNewFile();
    		}catch (Exception e) {
    			System.out.println("Error when creating config file.");
    		}
    	}
				
    	config = getConfiguration();
    	// An empty file gets the default settings
    	if(configFile.length() == 0){
    
    		//the banned words
    		List<String> words = Arrays.asList("crap", "bum");
    		// The second word list has its own setting keys ending in 1, matching the first list's
    		// keys.
    		List<String> otherWords = Arrays.asList("noob", "idiot");
		
    		config.setProperty("banned-words", words);
    		config.setProperty("banned-words1", otherWords);
		
    		// Each setting for the first list starts at 0.
    		config.setProperty("auto-kick", 0);
    		config.setProperty("lightning", 0);
    		config.setProperty("hurt-health", 0);
    		config.setProperty("set-health", 0);
    		config.setProperty("hurt-hunger", 0);
    		config.setProperty("set-hunger", 0);
       		config.setProperty("kill", 0);
		
    		config.setProperty("auto-kick1", 0);
    		config.setProperty("lightning1", 0);
    		config.setProperty("hurt-health1", 0);
    		config.setProperty("set-health1", 0);
    		config.setProperty("hurt-hunger1", 0);
    		config.setProperty("set-hunger1", 0);
       		config.setProperty("kill1", 0);
		
    		config.setProperty("censor-message", "Sorry, but you can't say that!");	
    		// Saving the defaults makes the file non-empty, so later starts skip this block and
    		// keep edited values.
    		config.save();
    	}
    	// Reading the file here means the settings logged below come from disk.
    	config.load();
    	
    	logger.info("banned-words = " + config.getString("banned-words"));
    	logger.info("auto-kick = " + config.getString("auto-kick"));
    	logger.info("banned-words2" + config.getString("banned-words1"));
    
    }
}
