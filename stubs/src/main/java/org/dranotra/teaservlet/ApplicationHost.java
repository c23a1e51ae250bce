// Stand-in for the host that loads applications: it does the host's part for one call and no more.
package org.dranotra.teaservlet;

import java.beans.IntrospectionException;
import java.beans.Introspector;
import java.beans.MethodDescriptor;
import java.lang.invoke.MethodType;
import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;

import org.dranotra.trove.util.PropertyMap;

/**
 * Usage: {@code ApplicationHost <application class> [name=value ...] <function> [argument ...]}.
 * Initializes the application with the name=value pairs as its init parameters, creates its
 * context for a request whose cookies come from the HTTP_COOKIE environment variable, calls the
 * function that the context type's BeanInfo exposes, prints the cookies set on the response as
 * Set-Cookie lines and then the result, and destroys the application.
 */
public class ApplicationHost {

    /** Argument conversions from a String, cheapest first. */
    private static final List<Class<?>> CONVERSIONS = List.of(Boolean.class, Integer.class,
        Long.class, Double.class, Float.class, Short.class, Byte.class);

    public static void main(String[] args) throws Exception {
        int index = 1;
        PropertyMap properties = new PropertyMap();
        for (; index < args.length && args[index].contains("="); index++) {
            int equals = args[index].indexOf('=');
            properties.put(args[index].substring(0, equals), args[index].substring(equals + 1));
        }
        if (index >= args.length) {
            fail("Usage: ApplicationHost <application class> [name=value ...] <function> [argument ...]");
        }
        Application application = (Application) Class.forName(args[0]).getDeclaredConstructor().newInstance();
        String function = args[index];
        Object[] arguments = new ArrayList<Object>(List.of(args).subList(index + 1, args.length)).toArray();
        try {
            application.init(new ApplicationConfig(properties, Logger.getLogger(args[0]),
                new HashMap<String, Object>()));
            List<Cookie> added = new ArrayList<Cookie>();
            Object context = application.createContext(() -> requestCookies(System.getenv("HTTP_COOKIE")), added::add);
            Method method = lookup(application.getContextType(), function, arguments);
            Object result = invoke(context, method, arguments);
            for (Cookie cookie : added) {
                System.out.println("Set-Cookie: " + cookie.getName() + "=" + cookie.getValue()
                    + (cookie.getMaxAge() >= 0 ? "; Max-Age=" + cookie.getMaxAge() : ""));
            }
            if (method.getReturnType() != void.class) {
                print(result);
            }
        } catch (ServletException | NoSuchMethodException | IllegalArgumentException e) {
            fail(e.getMessage());
        } finally {
            application.destroy();
        }
    }

    /**
     * Finds the function among the method descriptors of the context type's BeanInfo, by name and
     * argument count. Where several take that many arguments, the one that accepts the arguments
     * with the fewest and cheapest conversions wins. The arguments are converted in place.
     */
    public static Method lookup(Class<?> contextType, String function, Object[] args)
            throws IntrospectionException, NoSuchMethodException {
        Method best = null;
        Object[] bestArgs = null;
        int bestCost = Integer.MAX_VALUE;
        boolean named = false;
        for (MethodDescriptor descriptor : Introspector.getBeanInfo(contextType).getMethodDescriptors()) {
            Method method = descriptor.getMethod();
            if (!method.getName().equals(function) || method.getParameterCount() != args.length) {
                continue;
            }
            named = true;
            Object[] converted = new Object[args.length];
            int cost = 0;
            for (int i = 0; i < args.length && cost < Integer.MAX_VALUE; i++) {
                Class<?> type = MethodType.methodType(method.getParameterTypes()[i]).wrap().returnType();
                converted[i] = convert(args[i], type);
                if (converted[i] != args[i]) {
                    cost = converted[i] == null ? Integer.MAX_VALUE : cost + 1 + CONVERSIONS.indexOf(type);
                } else if (args[i] == null && method.getParameterTypes()[i].isPrimitive()) {
                    cost = Integer.MAX_VALUE;
                }
            }
            if (cost < bestCost) {
                best = method;
                bestArgs = converted;
                bestCost = cost;
            }
        }
        if (!named) {
            throw new NoSuchMethodException("No function " + function + " taking " + args.length
                + " arguments in " + contextType.getName());
        }
        if (best == null) {
            throw new IllegalArgumentException("The arguments " + Arrays.asList(args) + " don't convert for " + function);
        }
        System.arraycopy(bestArgs, 0, args, 0, args.length);
        return best;
    }

    /** Calls the function, throwing what it throws. */
    public static Object invoke(Object context, Method method, Object[] args) throws Exception {
        try {
            return method.invoke(context, args);
        } catch (InvocationTargetException e) {
            if (e.getCause() instanceof Error) {
                throw (Error) e.getCause();
            }
            throw (Exception) e.getCause();
        }
    }

    /** The value as the type, the same value where it is one already, or null where it doesn't convert. */
    private static Object convert(Object value, Class<?> type) {
        if (value == null || type.isInstance(value)) {
            return value;
        }
        if (!(value instanceof String) || !CONVERSIONS.contains(type)) {
            return null;
        }
        String text = (String) value;
        try {
            if (type == Boolean.class) {
                return text.equals("true") || text.equals("false") ? Boolean.valueOf(text) : null;
            }
            return type.getMethod("valueOf", String.class).invoke(null, text);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    /** The cookies of a Cookie header such as "a=1; b=2". */
    private static Cookie[] requestCookies(String header) {
        List<Cookie> cookies = new ArrayList<Cookie>();
        for (String pair : header == null ? new String[0] : header.split(";")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                cookies.add(new Cookie(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim()));
            }
        }
        return cookies.toArray(new Cookie[0]);
    }

    /** Prints the value, an array element by element. */
    private static void print(Object value) {
        if (value != null && value.getClass().isArray()) {
            for (int i = 0; i < Array.getLength(value); i++) {
                print(Array.get(value, i));
            }
        } else {
            System.out.println(value);
        }
    }

    private static void fail(String message) {
        System.err.println(message);
        System.exit(1);
    }
}
