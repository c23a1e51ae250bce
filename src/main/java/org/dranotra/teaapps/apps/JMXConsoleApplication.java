package org.dranotra.teaapps.apps;

import java.util.Map;

import org.dranotra.teaapps.contexts.JMXContext;
import org.dranotra.teaservlet.AdminApp;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;

/**
 * Serves a {@link JMXContext} to the templates and links the JMX console into the host's admin
 * pages.
 */
public class JMXConsoleApplication implements AdminApp {

    public void init(ApplicationConfig config) {
    }

    public void destroy() {
    }

    public Object createContext(ApplicationRequest request, ApplicationResponse response) {
        return new JMXContext();
    }

    public Class getContextType() {
        return JMXContext.class;
    }

    public Map<String, String> getAdminLinks() {
        return Map.of("JMX Console", "system.JMXConsole");
    }
}
