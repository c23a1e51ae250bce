// Stand-in for the host's ApplicationResponse type: only the members that this project's code calls.
package org.dranotra.teaservlet;

import javax.servlet.http.Cookie;

/**
 * The response that a context is created for.
 */
public interface ApplicationResponse {

    void addCookie(Cookie cookie);
}
