package org.dranotra.teaapps.contexts;

/**
 * Thrown by a bean map of {@link BeanContext} that was asked to fail on nulls, where a part of a
 * property path is null, and where a bean property can't be read or written.
 */
public class BeanContextException extends RuntimeException {

    public BeanContextException(String message) {
        super(message);
    }

    public BeanContextException(String message, Throwable cause) {
        super(message, cause);
    }
}
