// Stand-in for the Bukkit API: a plugin's settings, kept in a YAML file.
package org.bukkit.util.config;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class Configuration {
	private final File file;
	private Map<String, Object> root = new LinkedHashMap<>();

	public Configuration(File file) {
		this.file = file;
	}

	public void load() {
		try (Reader reader = new FileReader(file)) {
			Map<String, Object> loaded = new Yaml().load(reader);
			root = loaded == null ? new LinkedHashMap<>() : loaded;
		} catch (IOException e) {
			root = new LinkedHashMap<>();
		}
	}

	public boolean save() {
		try (Writer writer = new FileWriter(file)) {
			new Yaml().dump(root, writer);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	public void setProperty(String key, Object value) {
		root.put(key, value);
	}

	/**
	 * Keys are top-level only here; Bukkit reads dots in a key as a path into nested maps.
	 */
	public Object getProperty(String key) {
		return root.get(key);
	}

	public String getString(String key) {
		Object value = root.get(key);
		return value == null ? null : value.toString();
	}

	public List getList(String key) {
		return (List) root.get(key);
	}

	public int getInt(String key, int def) {
		Object value = root.get(key);
		// A non-Integer value throws here; Bukkit's returns the default.
		return value == null ? def : (Integer) value;
	}

	public List getStringList(String key, List def) {
		Object value = root.get(key);
		return value == null ? def : (List) value;
	}
}
