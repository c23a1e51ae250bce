/*
 * Checks that DefaultApplication serves the class named by its contextClass parameter and hands
 * back the same context from each createContext call. It also checks that init fails with a
 * ServletException naming the parameter or the class when there is nothing to create.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import javax.servlet.ServletException;

import org.dranotra.teaapps.apps.DefaultApplication;
import org.dranotra.teaapps.contexts.MathContext;
import org.dranotra.teaservlet.Application;
import org.junit.Test;

public class DefaultApplicationTest {

    @Test
    public void servesItsContextClassThroughTheBeanInfo() throws Exception {
        Application application = Host.serve(MathContext.class);
        assertEquals(MathContext.class, application.getContextType());
        assertSame(application.createContext(null, null), application.createContext(null, null));
        assertEquals(Math.PI, Host.call(application, "getPI"));
        assertEquals(3.0, Host.call(application, "sqrt", 9.0));
        assertEquals(7, Host.call(application, "max", 3, 7));
        // Longs can't convert to an int parameter, so lookup picks the long overload.
        assertEquals(7L, Host.call(application, "max", 3L, 7L));
        assertEquals(2.5, Host.call(application, "max", 2.5, -1.0));
        // Strings convert, and Integer is the cheapest numeric conversion: max(int, int) costs 2 ×
        // (1 + 1) = 4, less than 6 for long, so 7 comes back as an Integer.
        assertEquals(7, Host.call(application, "max", "3", "7"));
    }

    @Test
    public void initFailsWithoutAContextClassItCanCreate() {
        assertInitFails(Host.config(), "contextClass");
        assertInitFails(Host.config("contextClass", "org.dranotra.NoSuchContext"), "NoSuchContext");
    }

    private static void assertInitFails(org.dranotra.teaservlet.ApplicationConfig config, String named) {
        try {
            new DefaultApplication().init(config);
            fail("init passed");
        } catch (ServletException e) {
            assertTrue(e.getMessage(), e.getMessage().contains(named));
        }
    }
}
