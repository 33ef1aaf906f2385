/*
 * Tests what the splash screen stores on first and later launches. A MockWebServer on loopback, at
 * the port of the callcustomize.content.url system property, answers from the files map. A path
 * missing from the map answers 404. Each test launches SplashActivity and waits until the start
 * button appears, then reads the stored items and update path through a fresh initialize. With no
 * server listening, the bundled asset content is stored. With one, main.json is stored, and it is
 * fetched again only when version.json names a different path.
 */
package com.synerex.callcustomize.ui.activities.splash;

import android.view.View;

import com.granny.game.horror.R;
import com.synerex.callcustomize.AppRule;
import com.synerex.callcustomize.data.model.PreviewItem;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    @Rule public AppRule rule = new AppRule();

    /** The content server's files by path; a path that is not here answers 404. */
    private final Map<String, String> files = new HashMap<>();

    private MockWebServer server;

    @After
    public void stopServer() throws Exception {
        // Only tests that call serve() create a server, so the bundled-content test reaches here
        // with null.
        if (server != null) {
            server.shutdown();
        }
    }

    private void serve() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // RecordedRequest.getPath includes any query string, so keys must match the
                // request path exactly.
                String body = files.get(request.getPath());
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        // Binding to the port the app is built to contact makes its content requests land here
        // instead of failing to connect.
        server.start(InetAddress.getByName("127.0.0.1"), URI.create(System.getProperty("callcustomize.content.url")).getPort());
    }

    private void content(String image, String version) {
        // One item whose preview and large image are both the given name; the name is pasted in
        // unescaped, so it must contain no quotes.
        files.put("/content/main.json", "{\"content\":[{\"preview_image\":\"" + image + "\",\"large_image\":\"" + image + "\"}],"
                + "\"dialog_purchase\":{\"title\":\"t\"},\"more_apps\":[]}");
        // The "path" value here is what getUpdatePath reports after a load, and the value compared
        // on later launches.
        files.put("/content/version.json", "{\"path\":\"" + version + "\"}");
    }

    /** Launches the splash screen and waits for the subscription check, which shows start. */
    private void launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        View start = activity.findViewById(R.id.imageViewStart);
        // The start button becoming visible marks the end of start-up for an unpaid user, so
        // content storage is finished by then.
        AppRule.waitFor(() -> start.getVisibility() == View.VISIBLE);
    }

    /** The backgrounds as a later launch rebuilds them from the database. */
    private List<PreviewItem> stored() {
        // initialize must finish before getPreviewItems, mirroring the order a fresh launch uses.
        AppRule.run(rule.data().initialize());
        return AppRule.get(rule.data().getPreviewItems());
    }

    @Test
    public void firstLaunchWithoutServerStoresBundledContentAndReachesSubscriptionCheck() {
        launch();

        assertTrue(AppRule.get(rule.data().isInitialized()));
        List<PreviewItem> items = stored();
        // The bundled content holds four backgrounds; the fourth has no preview image, hence the
        // null below.
        assertEquals(4, items.size());
        assertEquals("file:///android_asset/backgrounds/red.png", items.get(0).getPreviewImage());
        assertNull(items.get(3).getPreviewImage());
        // "content-1" is the update path recorded for the bundled content.
        assertEquals("content-1", rule.data().getUpdatePath());
    }

    @Test
    public void firstLaunchStoresTheServersContent() throws Exception {
        content("server-a.png", "v1");
        serve();
        launch();

        // The server's single item replaces the bundled list entirely.
        assertEquals("server-a.png", stored().get(0).getPreviewImage());
        assertEquals("v1", rule.data().getUpdatePath());
    }

    @Test
    public void laterLaunchReloadsContentOnlyForANewVersionPath() throws Exception {
        content("server-a.png", "v1");
        serve();
        launch();

        // The same version path keeps the stored content, though the server's has changed.
        files.put("/content/main.json", files.get("/content/main.json").replace("server-a", "server-b"));
        launch();
        assertEquals("server-a.png", stored().get(0).getPreviewImage());
        assertEquals("v1", rule.data().getUpdatePath());

        // This rewrites both files, and "v2" differs from the stored "v1", so this launch
        // downloads main.json again.
        content("server-c.png", "v2");
        launch();
        assertEquals("server-c.png", stored().get(0).getPreviewImage());
        assertEquals("v2", rule.data().getUpdatePath());
    }
}
