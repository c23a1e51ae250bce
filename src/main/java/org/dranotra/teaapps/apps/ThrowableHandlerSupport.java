package org.dranotra.teaapps.apps;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.dranotra.teaapps.ContextConfig;

/**
 * Writes each throwable, with its stack trace, to the application's log.
 */
public class ThrowableHandlerSupport implements ThrowableHandler {

    private Logger mLog;

    public void init(ContextConfig config) {
        mLog = config.getLog();
    }

    public void handleThrowables(Throwable throwable) {
        mLog.log(Level.SEVERE, String.valueOf(throwable), throwable);
    }
}
