package QuaveVia;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

	private static Main instance;
	private Configuration configuration;
	private RecipeHandler recipeHandler;
	
	@Override
	public void onEnable() {
		// Set first, because Configuration reaches the plugin through getInstance.
		instance = this;
		// This must run before RecipeHandler is built, since its constructor adds keys to this
		// configuration.
		reload(false);
        Bukkit.getPluginManager().registerEvents((recipeHandler = new RecipeHandler()), this);
        getCommand("quavevia").setExecutor(new Commands());
	}

	@Override
	public void onDisable() {

	}
	
	/**
	 * Get's this plugin's instance
	 * @return QuaveVia main class
	 */
	public static Main getInstance() {
		return instance;
	}
	
	/**
	 * Get's this plugin's configuration
	 * @return QuaveVia Configuration class
	 */
	public Configuration getConfiguration() {
		return configuration;
	}
	
	/**
	 * Get's this plugin's recipe handler
	 * @return QuaveVia RecipeHandler class
	 */
	public RecipeHandler getRecipeHandler() {
		return recipeHandler;
	}
	
	/**
	 * Reload the plugin
	 * @param reload Whether this is a reload; if false the config is saved first
	 */
	public void reload(boolean reload) {
		this.configuration = new Configuration(reload);
		// Null during the first enable; on a reload, online players get the list just read
		if (recipeHandler != null) {
			recipeHandler.init();
		}
	}

}
