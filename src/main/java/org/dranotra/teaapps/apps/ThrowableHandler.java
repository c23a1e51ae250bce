package org.dranotra.teaapps.apps;

import org.dranotra.teaapps.Context;

/**
 * A context that handles the throwables that templates hand it.
 */
public interface ThrowableHandler extends Context {

    void handleThrowables(Throwable throwable);
}
