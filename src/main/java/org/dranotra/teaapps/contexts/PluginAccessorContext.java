package org.dranotra.teaapps.contexts;

import java.util.Map;

import org.dranotra.teaapps.Context;
import org.dranotra.teaapps.ContextConfig;

/**
 * Gives templates the host's plugins.
 */
public class PluginAccessorContext implements Context {

    private Map<String, Object> mPlugins;

    public void init(ContextConfig config) {
        mPlugins = config.getPlugins();
    }

    /** The plugin of that name, or null. */
    public Object getPlugin(String name) {
        return mPlugins.get(name);
    }

    public Map<String, Object> getPlugins() {
        return mPlugins;
    }
}
