package org.dranotra.teaapps.apps;

import javax.servlet.http.Cookie;

import org.dranotra.teaservlet.Application;
import org.dranotra.teaservlet.ApplicationConfig;
import org.dranotra.teaservlet.ApplicationRequest;
import org.dranotra.teaservlet.ApplicationResponse;

/**
 * Lets templates read the request's cookies and set cookies on the response.
 */
public class CookieApplication implements Application {

    public void init(ApplicationConfig config) {
    }

    public void destroy() {
    }

    public Object createContext(ApplicationRequest request, ApplicationResponse response) {
        return new CookieContext(request, response);
    }

    public Class getContextType() {
        return CookieContext.class;
    }

    /**
     * The cookies of one request and its response.
     */
    public static class CookieContext {

        private final ApplicationRequest mRequest;
        private final ApplicationResponse mResponse;

        CookieContext(ApplicationRequest request, ApplicationResponse response) {
            mRequest = request;
            mResponse = response;
        }

        /** The value of the request's cookie of that name, or null. */
        public String getCookie(String name) {
            Cookie[] cookies = mRequest.getCookies();
            for (int i = 0; cookies != null && i < cookies.length; i++) {
                if (cookies[i].getName().equals(name)) {
                    return cookies[i].getValue();
                }
            }
            return null;
        }

        /** Adds a cookie to the response that lives maxAge seconds. */
        public void setCookie(String name, String value, int maxAge) {
            Cookie cookie = new Cookie(name, value);
            cookie.setMaxAge(maxAge);
            mResponse.addCookie(cookie);
        }
    }
}
