package org.dranotra.teaapps;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.dranotra.teaapps.apps.DefaultApplication;
import org.dranotra.teaservlet.Application;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationHost;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;
import org.dranotra.trove.util.PropertyMap;

/**
 * Does the host's part in the tests: initializes applications and calls their contexts' functions
 * through the host's lookup, so through the BeanInfo files.
 */
public class Host {

    /** A DefaultApplication serving the context class. */
    public static Application serve(Class<?> contextClass) throws Exception {
        return init(new DefaultApplication(), config("contextClass", contextClass.getName()));
    }

    public static Application init(Application application, ApplicationConfig config) throws Exception {
        application.init(config);
        return application;
    }

    /** A config with the init parameters given as name, value pairs. */
    public static ApplicationConfig config(String... nameValues) {
        return config(Logger.getAnonymousLogger(), new HashMap<String, Object>(), nameValues);
    }

    public static ApplicationConfig config(Logger log, Map<String, Object> plugins, String... nameValues) {
        PropertyMap properties = new PropertyMap();
        for (int i = 0; i < nameValues.length; i += 2) {
            properties.put(nameValues[i], nameValues[i + 1]);
        }
        return new ApplicationConfig(properties, log, plugins);
    }

    /** Calls the function of a context created for a request without cookies. */
    public static Object call(Application application, String function, Object... args) throws Exception {
        return call(application, () -> null, cookie -> { }, function, args);
    }

    public static Object call(Application application, ApplicationRequest request, ApplicationResponse response,
            String function, Object... args) throws Exception {
        Object context = application.createContext(request, response);
        Object[] arguments = args.clone();
        Method method = ApplicationHost.lookup(application.getContextType(), function, arguments);
        return ApplicationHost.invoke(context, method, arguments);
    }
}
