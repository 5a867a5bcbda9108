package ir.valneno.hamita;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Utility.RestClient;
import ir.valneno.hamita.Utility.RestClientToranj;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

/**
 * Runs the app against a MockWebServer that both rest clients point at: each test says what a path
 * answers, unknown paths answer 404, and every asked path is kept in order.
 */
public abstract class ServedTest {
    protected final MockWebServer server = new MockWebServer();
    protected final Map<String, MockResponse> answers = Collections.synchronizedMap(new HashMap<>());
    protected final List<String> asked = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                asked.add(request.getPath());
                MockResponse answer = answers.get(request.getPath());
                return answer != null ? answer : new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        RestClient.baseUrl = server.url("/").toString();
        RestClientToranj.baseUrl = server.url("/toranj/").toString();
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
    }

    protected void answer(String path, String json) {
        answers.put(path, new MockResponse().setBody(json));
    }

    protected String url(String path) {
        return server.url(path).toString();
    }

    /** Starts MainActivity as the launcher does, or with EXTRA_SESSION_ID when screen is 0 or more. */
    protected static MainActivity launch(int screen) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        if (screen >= 0) {
            intent.putExtra("EXTRA_SESSION_ID", screen);
        }
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The text of the given view in each item the list shows. */
    protected static List<String> texts(RecyclerView list, int textId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }

    /** Runs the main looper until the condition holds; fails after five seconds. */
    protected static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(10);
        }
    }
}
