/*
 * Serves one shared object to templates as their context. init loads the class named by the
 * contextClass property through its no-argument constructor, passes it a ContextConfig when it
 * implements Context, and keeps it in mContext. createContext then returns that same instance for
 * every request, so any state it holds is shared across requests, and getContextType reports its
 * runtime class.
 */
package org.dranotra.teaapps.apps;

import javax.servlet.ServletException;

import org.dranotra.teaapps.Context;
import org.dranotra.teaapps.ContextConfig;
import org.dranotra.teaservlet.Application;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;

/**
 * Serves one context to the templates: the class named by the init parameter contextClass,
 * created once when the application is initialized.
 */
public class DefaultApplication implements Application {

    private Object mContext;

    public void init(ApplicationConfig config) throws ServletException {
        Object contextClass = config.getProperties().get("contextClass");
        if (contextClass == null) {
            throw new ServletException("DefaultApplication needs the init parameter contextClass");
        }
        try {
            // toString lets a non-String property value name the class; a missing or abstract
            // class, an unreachable constructor or one that throws all fail here.
            mContext = Class.forName(contextClass.toString()).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new ServletException("Cannot create the contextClass " + contextClass + ": " + e, e);
        }
        if (mContext instanceof Context) {
            ((Context) mContext).init(new ContextConfig(config));
        }
    }

    public void destroy() {
        mContext = null;
    }

    public Object createContext(ApplicationRequest request, ApplicationResponse response) {
        return mContext;
    }

    public Class getContextType() {
        return mContext.getClass();
    }
}
