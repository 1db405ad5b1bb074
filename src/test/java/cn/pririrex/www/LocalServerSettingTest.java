/*
 * Checks that pointing the app at the local server rewrites its API, community and image hosts
 * from that server's url. It also checks that requests sent through the app's OkHttpRequest client
 * reach onResponse with parsed data, or reach onError on failure. The callbacks arrive through the
 * main looper. So each request test runs the looper until a callback has filled its
 * AtomicReference, and the test fails if nothing arrives within the time limit.
 */
package cn.pririrex.www;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.atomic.AtomicReference;

import cn.pririrex.www.entities.APIParams;
import cn.pririrex.www.entities.WebDefaultConfig;
import cn.pririrex.www.entities.WelcomeInfo;
import com.squareup.okhttp.Request;
import okhttp.callback.ResultCallback;
import okhttp.request.OkHttpRequest;
import stubs.server.LocalServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class LocalServerSettingTest {
    private LocalServer server;

    /**
     * Runs before each test, so every host constant is built from the url of the server that test
     * uses.
     */
    @Before
    public void pointAppAtServer() throws Exception {
        server = LocalApp.pointAppAtServer();
    }

    @Test
    public void appTakesEveryHostFromTheStoredWebConfig() {
        // The main server url ends in a slash, so endpoint names such as "welcome" are appended
        // directly, giving url()/dc/api/welcome.
        assertEquals(server.url() + "/dc/api/", APIParams.MAIN_SERVER);
        assertEquals(server.url() + "/community", WebDefaultConfig.COMMUNITY);
        assertEquals(server.url() + "/image", APIParams.IMAGE_SERVER);
    }

    @Test
    public void welcomeListArrivesThroughTheAppsOwnClient() throws Exception {
        AtomicReference<WelcomeInfo[]> answer = new AtomicReference<>();
        new OkHttpRequest.Builder().url(APIParams.MAIN_SERVER + "welcome").get(new ResultCallback<WelcomeInfo[]>() {
            @Override
            public void onError(Request request, Exception e) {
                // Turns a failed request into an AssertionError, so the test does not just wait
                // out the looper timeout with nothing set.
                throw new AssertionError(e);
            }

            @Override
            public void onResponse(WelcomeInfo[] response) {
                answer.set(response);
            }
        });
        // The callback is delivered on the main looper, so the looper runs for up to 5000 ms until
        // the answer is set; assertTrue fails if it never is.
        assertTrue(LocalApp.runMainLooper(5000, () -> answer.get() != null));
        assertEquals("/welcome/spring.jpg", answer.get()[0].getImage());
        // The first welcome entry carries both its image path and a sizes array; its first size is
        // 720.
        assertEquals(720, answer.get()[0].getSizes()[0]);
    }

    @Test
    public void anUnknownAddressGoesToOnError() throws Exception {
        AtomicReference<Exception> error = new AtomicReference<>();
        new OkHttpRequest.Builder().url(APIParams.MAIN_SERVER + "no-such-thing").get(new ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                error.set(e);
            }

            @Override
            public void onResponse(String response) {
                // Any successful response for a path the server doesn't know fails the test.
                throw new AssertionError(response);
            }
        });
        assertTrue(LocalApp.runMainLooper(5000, () -> error.get() != null));
        // A 404 status reaches onError as an exception whose message is exactly "HTTP 404".
        assertEquals("HTTP 404", error.get().getMessage());
    }
}
