package org.dranotra.teaapps;

import java.util.Map;
import java.util.logging.Logger;

import org.dranotra.teaservlet.ApplicationConfig;

/**
 * What a context gets from its application's config: the log and the host's plugins.
 */
public class ContextConfig {

    private final ApplicationConfig mConfig;

    public ContextConfig(ApplicationConfig config) {
        mConfig = config;
    }

    public Logger getLog() {
        return mConfig.getLog();
    }

    public Map<String, Object> getPlugins() {
        return mConfig.getPlugins();
    }
}
