/*
 * A checked exception whose four constructors pass message and cause straight to Exception.
 */
package org.dranotra.teaapps.contexts;

/**
 * Thrown by a template through {@link TemplateExceptionContext}.
 */
public class TemplateException extends Exception {

    public TemplateException() {
    }

    public TemplateException(String message) {
        super(message);
    }

    public TemplateException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The message is taken from cause.toString(), or is null when the cause is null.
     */
    public TemplateException(Throwable cause) {
        super(cause);
    }
}
