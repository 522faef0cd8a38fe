package g3.testing;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import g3.magic.module.homescreen.entities.MagicHomeResponseModel;
import g3.magic.module.homescreen.retrofit.api.MagicHomeDataClient;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CatalogueServerTest {
    @Rule
    public final CatalogueServerRule catalogue = new CatalogueServerRule();

    @Test
    public void homeFeedIsServedFromStubsData() {
        // HomeActivity's BASE_URL_HOME and URL_HOME_ONLINE, through the feed's own Retrofit/OkHttp client
        MagicHomeResponseModel home = MagicHomeDataClient.INSTANCE
                .getClient("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/")
                .getApiDataHomeScreen("API%2Fg3.camerafilter.photofilter.photoeffect%2Fv2%2Fmagic_home_v2.json?alt=media&token=YOUR_TOKEN")
                .blockingGet();
        assertEquals("https://media-bucket.example/Home/", home.getStart_link());
        assertEquals("SLIDE_TOP", home.getData().get(0).getType());
    }

    @Test
    public void whatTheServerDoesNotHoldAnswers404() throws Exception {
        assertEquals(404, status("https://firebasestorage.googleapis.com/v0/b/YOUR_BUCKET/o/API%2Fmissing.json?alt=media"));
        // the fixed address reaches the same server through the http proxy setting
        assertEquals(404, status("http://203.0.113.10/App/PhotoEditor/missing.png"));
    }

    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }
}
