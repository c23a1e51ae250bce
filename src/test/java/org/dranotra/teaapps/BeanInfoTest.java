/*
 * For each listed class, loads the class named by adding BeanInfo to its name, creates one with
 * its no-argument constructor, and checks how many method descriptors and non-null property
 * descriptors it gives. A missing BeanInfo class fails the test with ClassNotFoundException.
 */
package org.dranotra.teaapps;

import static org.junit.Assert.assertEquals;

import java.beans.BeanInfo;
import java.beans.PropertyDescriptor;

import org.junit.Test;

/**
 * Each BeanInfo finds every method and property that it describes, so a class whose signatures
 * don't match its BeanInfo fails here.
 */
public class BeanInfoTest {

    /** Class, methods described, properties described. */
    private static final Object[][] DESCRIBED = {
        {"apps.CookieApplication", 4, 1},
        {"apps.DefaultApplication", 4, 1},
        {"apps.JMXConsoleApplication", 5, 2},
        {"apps.ThrowableHandlerSupport", 2, 0},
        {"contexts.ArrayContext", 15, 0},
        {"contexts.BeanContext", 3, 0},
        {"contexts.CastContext", 13, 0},
        {"contexts.CryptoContext", 7, 0},
        {"contexts.DateContext", 13, 0},
        {"contexts.EncodingContext", 13, 0},
        {"contexts.FileSystemContext", 9, 0},
        {"contexts.HttpContext", 4, 0},
        {"contexts.JMXContext", 20, 14},
        {"contexts.ListContext", 17, 0},
        {"contexts.MapContext", 25, 0},
        {"contexts.MathContext", 34, 2},
        {"contexts.NumberFormatContext", 7, 1},
        {"contexts.ObjectCacheContext", 3, 0},
        {"contexts.PluginAccessorContext", 3, 1},
        {"contexts.RandomContext", 8, 0},
        {"contexts.SetContext", 8, 0},
        {"contexts.SortContext", 11, 0},
        {"contexts.StringContext", 18, 0},
        {"contexts.TemplateException", 0, 0},
        {"contexts.TemplateExceptionContext", 4, 0},
    };

    @Test
    public void everyDescribedMethodAndPropertyIsFound() throws Exception {
        for (Object[] described : DESCRIBED) {
            // Names in DESCRIBED are relative to org.dranotra.teaapps, so "contexts.SetContext"
            // becomes org.dranotra.teaapps.contexts.SetContext.
            String name = "org.dranotra.teaapps." + described[0];
            BeanInfo info = (BeanInfo) Class.forName(name + "BeanInfo").getDeclaredConstructor().newInstance();
            // The expected count is a boxed Integer and the length is boxed too, so assertEquals
            // compares them as objects.
            assertEquals(name + " methods", described[1], info.getMethodDescriptors().length);
            int properties = 0;
            // BeanInfo may give null for its property descriptors, which counts here as none.
            for (PropertyDescriptor property : info.getPropertyDescriptors() == null
                    ? new PropertyDescriptor[0] : info.getPropertyDescriptors()) {
                // Null entries in the array are skipped rather than counted.
                properties += property == null ? 0 : 1;
            }
            assertEquals(name + " properties", described[2], properties);
        }
    }
}
