// Stand-in for the host's ApplicationRequest type: only the members that this project's code calls.
package org.dranotra.teaservlet;

import javax.servlet.http.Cookie;

/**
 * The request that a context is created for.
 */
public interface ApplicationRequest {

    /** The request's cookies, or null when it carries none. */
    Cookie[] getCookies();
}
