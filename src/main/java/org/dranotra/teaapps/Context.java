package org.dranotra.teaapps;

/**
 * A context that its application initializes with what it needs from the application's config.
 */
public interface Context {

    void init(ContextConfig config);
}
