// Stand-in for the host's AdminApp type: only the members that this project's code calls.
package org.dranotra.teaservlet;

import java.util.Map;

/**
 * An application that also offers links for the host's admin pages.
 */
public interface AdminApp extends Application {

    /** Link labels mapped to the names of the templates they lead to. */
    Map<String, String> getAdminLinks();
}
