/*
 * Drives the applications and contexts through Host, which builds each application from a config
 * and calls its methods by name with the arguments that follow the name. The tests check cookie
 * reading and writing, the JMX console against the live platform beans, logging of a handled
 * throwable, each TemplateException overload, plugins from the config, and the object cache. The
 * JMX test changes JVM-wide settings and puts them back before it ends.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.management.MemoryPoolMXBean;
import java.lang.management.MemoryType;
import java.lang.management.ThreadInfo;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import javax.servlet.http.Cookie;

import org.dranotra.teaapps.apps.CookieApplication;
import org.dranotra.teaapps.apps.DefaultApplication;
import org.dranotra.teaapps.apps.JMXConsoleApplication;
import org.dranotra.teaapps.apps.ThrowableHandlerSupport;
import org.dranotra.teaapps.contexts.JMXContext;
import org.dranotra.teaapps.contexts.ObjectCacheContext;
import org.dranotra.teaapps.contexts.PluginAccessorContext;
import org.dranotra.teaapps.contexts.TemplateException;
import org.dranotra.teaapps.contexts.TemplateExceptionContext;
import org.dranotra.teaservlet.Application;
import org.junit.Test;

/**
 * CookieApplication, JMXConsoleApplication, ThrowableHandlerSupport and the contexts they and
 * DefaultApplication serve.
 */
public class AppsTest {

    @Test
    public void cookiesAreReadFromTheRequestAndSetOnTheResponse() throws Exception {
        Application application = Host.init(new CookieApplication(), Host.config());
        // The first supplier gives the request's cookies, and the consumer collects what the
        // response adds.
        Cookie[] sent = {new Cookie("user", "bob")};
        List<Cookie> added = new ArrayList<Cookie>();
        assertEquals("bob", Host.call(application, () -> sent, added::add, "getCookie", "user"));
        assertNull(Host.call(application, () -> sent, added::add, "getCookie", "other"));
        // Without the cookie suppliers, the lookup finds nothing and gives null.
        assertNull(Host.call(application, "getCookie", "user"));
        // Sets user to ann with a max age of 60, which the added cookie must carry.
        Host.call(application, () -> sent, added::add, "setCookie", "user", "ann", 60);
        assertEquals(1, added.size());
        assertEquals("user=ann", added.get(0).getName() + "=" + added.get(0).getValue());
        assertEquals(60, added.get(0).getMaxAge());
    }

    @Test
    public void jmxConsoleReadsAndSetsThePlatformBeans() throws Exception {
        JMXConsoleApplication application = (JMXConsoleApplication) Host.init(new JMXConsoleApplication(), Host.config());
        assertEquals(JMXContext.class, application.getContextType());
        ThreadInfo[] threads = (ThreadInfo[]) Host.call(application, "dumpAllThreads", false, false);
        assertTrue(threads.length > 0);
        // Keeps the current setting so the test can restore it, since the setting belongs to the
        // whole JVM.
        boolean enabled = ((JMXContext) application.createContext(null, null)).getThreadMXBean().isThreadCpuTimeEnabled();
        Host.call(application, "setThreadCpuTimeEnabled", !enabled);
        // A new JMXContext sees the change, which shows that it went to the platform bean and not
        // to the context.
        assertEquals(!enabled, new JMXContext().getThreadMXBean().isThreadCpuTimeEnabled());
        Host.call(application, "setThreadCpuTimeEnabled", enabled);
        for (MemoryPoolMXBean pool : new JMXContext().getMemoryPoolMXBeans()) {
            // Only heap pools that support usage thresholds are touched; setUsageThreshold throws
            // UnsupportedOperationException on the others.
            if (pool.getType() == MemoryType.HEAP && pool.isUsageThresholdSupported()) {
                Host.call(application, "setUsageThreshold", pool, 1024L);
                assertEquals(1024L, pool.getUsageThreshold());
                // Zero turns the threshold off again.
                Host.call(application, "setUsageThreshold", pool, 0L);
            }
        }
        assertTrue(application.getAdminLinks().containsKey("JMX Console"));
    }

    @Test
    public void aHandledThrowableReachesTheLog() throws Exception {
        List<LogRecord> records = new ArrayList<LogRecord>();
        Logger log = Logger.getAnonymousLogger();
        // Stops records going on to the parent logger's handlers, so the handler below collects
        // them without other output.
        log.setUseParentHandlers(false);
        log.addHandler(new Handler() {
            public void publish(LogRecord record) {
                records.add(record);
            }

            public void flush() {
            }

            public void close() {
            }
        });
        // Passes ThrowableHandlerSupport as contextClass, with no plugins, and the capturing
        // logger.
        Application application = Host.init(new DefaultApplication(), Host.config(log,
            new HashMap<String, Object>(), "contextClass", ThrowableHandlerSupport.class.getName()));
        IllegalStateException thrown = new IllegalStateException("broken");
        Host.call(application, "handleThrowables", thrown);
        assertEquals(1, records.size());
        // The very Throwable passed in must reach the log record, not a copy or a wrapper.
        assertSame(thrown, records.get(0).getThrown());
    }

    @Test
    public void eachOverloadThrowsATemplateException() throws Exception {
        Application application = Host.serve(TemplateExceptionContext.class);
        Throwable cause = new IllegalStateException("cause");
        // No arguments pick the no-argument overload, so message and cause are both null.
        assertThrown(application, null, null);
        assertThrown(application, "message", null, "message");
        assertThrown(application, "message", cause, "message", cause);
        // A lone cause makes the message cause.toString(), as Exception(Throwable) does.
        assertThrown(application, cause.toString(), cause, cause);
    }

    /**
     * Calls throwTemplateException with args and checks message and cause; the AssertionError from
     * fail is no TemplateException, so it passes through the catch.
     */
    private static void assertThrown(Application application, String message, Throwable cause, Object... args)
            throws Exception {
        try {
            Host.call(application, "throwTemplateException", args);
            fail("nothing thrown");
        } catch (TemplateException e) {
            assertEquals(message, e.getMessage());
            assertSame(cause, e.getCause());
        }
    }

    @Test
    public void pluginsComeFromTheHost() throws Exception {
        Map<String, Object> plugins = new HashMap<String, Object>();
        plugins.put("mail", "the mail plugin");
        Application application = Host.init(new DefaultApplication(),
            Host.config(Logger.getAnonymousLogger(), plugins, "contextClass", PluginAccessorContext.class.getName()));
        assertEquals("the mail plugin", Host.call(application, "getPlugin", "mail"));
        // A name with no plugin gives null.
        assertNull(Host.call(application, "getPlugin", "none"));
        assertEquals(plugins, Host.call(application, "getPlugins"));
    }

    @Test
    public void anObjectIsCachedReadAndDeleted() throws Exception {
        Application application = Host.serve(ObjectCacheContext.class);
        Host.call(application, "putCachedObject", "key", 42);
        // 42 was boxed to Integer on the way in, so equals matches the boxed expected value.
        assertEquals(42, Host.call(application, "getCachedObject", "key"));
        Host.call(application, "deleteCachedObject", "key");
        // After deletion the key reads as null, the same as a key that was never put.
        assertNull(Host.call(application, "getCachedObject", "key"));
    }
}
