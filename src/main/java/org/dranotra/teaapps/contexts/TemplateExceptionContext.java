/*
 * Each overload always throws, building the TemplateException with the constructor that matches
 * its arguments, so templates can stop with a checked error.
 */
package org.dranotra.teaapps.contexts;

/**
 * Lets templates throw a {@link TemplateException}.
 */
public class TemplateExceptionContext {

    public void throwTemplateException() throws TemplateException {
        throw new TemplateException();
    }

    public void throwTemplateException(String message) throws TemplateException {
        throw new TemplateException(message);
    }

    public void throwTemplateException(String message, Throwable t) throws TemplateException {
        throw new TemplateException(message, t);
    }

    /**
     * The message becomes t.toString().
     */
    public void throwTemplateException(Throwable t) throws TemplateException {
        throw new TemplateException(t);
    }
}
