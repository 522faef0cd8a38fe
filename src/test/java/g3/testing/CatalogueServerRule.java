/*
 * JUnit rule that calls CatalogueServer.start before each test that uses it.
 */
package g3.testing;

import org.junit.rules.ExternalResource;

import stubs.server.CatalogueServer;

/**
 * Has the catalogue server (stubs/stubs/server/CatalogueServer.java) running before a test: the
 * first use starts it, later uses in the same JVM (any Robolectric sandbox) find it running.
 */
public class CatalogueServerRule extends ExternalResource {
    /**
     * Only before is overridden, so nothing stops the server after a test.
     */
    @Override
    protected void before() throws Throwable {
        CatalogueServer.start();
    }
}
