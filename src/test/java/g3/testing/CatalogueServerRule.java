package g3.testing;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.view.View;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import stubs.server.CatalogueServer;

/**
 * Has the catalogue server (stubs/stubs/server/CatalogueServer.java) running before a test: the
 * first use starts it, later uses in the same JVM (any Robolectric sandbox) find it running.
 * After the test, the screens it left on the window are taken off, as on leaving them, so the
 * timers their views stop on detach (the home banners') post nothing into the next test's setup.
 */
public class CatalogueServerRule extends ExternalResource {
    private final List<Activity> created = new ArrayList<>();
    private final Application.ActivityLifecycleCallbacks record = new Application.ActivityLifecycleCallbacks() {
        @Override public void onActivityCreated(Activity activity, Bundle state) { created.add(activity); }
        @Override public void onActivityStarted(Activity activity) { }
        @Override public void onActivityResumed(Activity activity) { }
        @Override public void onActivityPaused(Activity activity) { }
        @Override public void onActivityStopped(Activity activity) { }
        @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
        @Override public void onActivityDestroyed(Activity activity) { }
    };

    @Override
    protected void before() throws Throwable {
        CatalogueServer.start();
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(record);
    }

    @Override
    protected void after() {
        for (Activity activity : created) {
            View decor = activity.getWindow().peekDecorView();
            if (decor != null && decor.isAttachedToWindow()) activity.getWindowManager().removeViewImmediate(decor);
        }
    }
}
