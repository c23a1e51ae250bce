// Stand-in for the host's Application type: only the members that this project's code calls.
package org.dranotra.teaservlet;

import javax.servlet.ServletException;

/**
 * An application that the host loads: it is initialized once, then hands a context to the
 * templates of each request.
 */
public interface Application {

    void init(ApplicationConfig config) throws ServletException;

    void destroy();

    Object createContext(ApplicationRequest request, ApplicationResponse response);

    Class getContextType();
}
