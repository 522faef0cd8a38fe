/*
 * Checks SharePrefUtils against Robolectric's SharedPreferences under a bare Application. After
 * init, each getter returns its default for an absent key, and each put is read back by the
 * matching getter. init is called before any get or put.
 */
package mylibsutil.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharePrefUtilsTest {

    @Test
    public void valuesRoundTripAndMissingKeysGiveTheDefault() {
        SharePrefUtils.init(RuntimeEnvironment.getApplication());
        assertEquals("none", SharePrefUtils.getString("s", "none"));
        assertEquals(7, SharePrefUtils.getInt("i", 7));
        assertFalse(SharePrefUtils.getBoolean("b", false));

        SharePrefUtils.putString("s", "text");
        SharePrefUtils.putInt("i", 42);
        SharePrefUtils.putBoolean("b", true);

        assertEquals("text", SharePrefUtils.getString("s", "none"));
        assertEquals(42, SharePrefUtils.getInt("i", 7));
        assertTrue(SharePrefUtils.getBoolean("b", false));
        // This reads the preferences object behind the helper, where the key written by putString
        // now exists.
        assertTrue(SharePrefUtils.getmSharePref().contains("s"));
    }
}
