// Stand-in for the host's ApplicationConfig type: only the members that this project's code calls.
package org.dranotra.teaservlet;

import java.util.Map;
import java.util.logging.Logger;

import org.dranotra.trove.util.PropertyMap;

/**
 * What an application reads from the host: its init parameters, its log and the host's plugins.
 */
public class ApplicationConfig {

    private final PropertyMap mProperties;
    private final Logger mLog;
    private final Map<String, Object> mPlugins;

    public ApplicationConfig(PropertyMap properties, Logger log, Map<String, Object> plugins) {
        mProperties = properties;
        mLog = log;
        mPlugins = plugins;
    }

    public PropertyMap getProperties() {
        return mProperties;
    }

    public Logger getLog() {
        return mLog;
    }

    public Map<String, Object> getPlugins() {
        return mPlugins;
    }
}
