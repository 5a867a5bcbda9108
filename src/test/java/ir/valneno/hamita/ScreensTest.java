/*
 * Robolectric tests for each screen MainActivity opens from a session id: about (0), services (1),
 * the product tree and product detail (2), catalog and website (3, 4), contact (5) and the app
 * page (6). Most tests serve JSON with answer, launch the screen and poll with waitFor until the
 * Retrofit answer reaches the views. The product tree test also checks the order of requests
 * through asked, which follows MainActivity's childItem and dataProduct handling on back. Screens
 * that hand over to another activity are checked through the Intent they start, read from the
 * Robolectric shadow.
 */
package ir.valneno.hamita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Activity.MapsActivity;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ss.com.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest extends ServedTest {

    /**
     * Takes its arguments two at a time as key then value, so an odd count throws
     * ArrayIndexOutOfBoundsException. commit writes synchronously, so a launch right after it
     * reads these values.
     */
    private static void savePreferences(String... keysAndValues) {
        SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("app_info", Context.MODE_PRIVATE).edit();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            editor.putString(keysAndValues[i], keysAndValues[i + 1]);
        }
        editor.commit();
    }

    @Test
    public void aboutShowsTheServedTextAndHidesTheSpinner() throws Exception {
        // aboutUs is served as HTML; the screen renders it, so the bold tags drop out and only the
        // text "Tiles since 1990" is expected.
        answer("/about.php", "{\"info\":{\"aboutUs\":\"<b>Tiles</b> since 1990\",\"headerImg\":\"" + url("/h.png") + "\"}}");
        MainActivity activity = launch(0);
        TextView text = activity.findViewById(R.id.web_viewa);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Tiles since 1990", text.getText().toString());
        // The spinner must be gone once the answer is shown; failedAnswersLeaveTheSpinnersUp
        // checks the case without an answer.
        assertEquals(View.GONE, activity.findViewById(R.id.avi_about).getVisibility());
        assertEquals("درباره ما", MainActivity.titleText.getText().toString());
    }

    @Test
    public void servicesListsEachServedService() throws Exception {
        answer("/services.php", "{\"services\":[{\"title\":\"Design\",\"description\":\"Plans\"},"
                + "{\"title\":\"Build\",\"description\":\"Sites\"}]}");
        MainActivity activity = launch(1);
        RecyclerView list = activity.findViewById(R.id.rec_service);
        // Two served entries must become exactly two rows, with titles and descriptions in served
        // order.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(Arrays.asList("Design", "Build"), texts(list, R.id.title_service));
        assertEquals(Arrays.asList("Plans", "Sites"), texts(list, R.id.comment_service));
    }

    /** Each level asks its own category, and back asks the level before again. */
    @Test
    public void productTreeOpensLevelsAndGoesBack() throws Exception {
        // The top level asks catid -1, the value childItem starts with; Tiles has catid 1 and
        // Floor catid 3, so each tap asks the catid of the row tapped.
        String top = "/prgallery.php?act=catinfo&catid=-1", tiles = "/prgallery.php?act=catinfo&catid=1";
        answer(top, "{\"categories\":[{\"catid\":\"1\",\"name\":\"Tiles\"},{\"catid\":\"2\",\"name\":\"Glass\"}]}");
        answer(tiles, "{\"categories\":[{\"catid\":\"3\",\"name\":\"Floor\"}]}");
        answer("/prgallery.php?act=catinfo&catid=3", "{\"products\":[{\"prId\":\"7\",\"prTitle\":\"Stone\"}]}");
        MainActivity activity = launch(2);
        waitForLevel(activity, "Tiles", "Glass");
        // When the top level's rows are shown, only its own request has been made.
        assertEquals(Collections.singletonList(top), asked);

        tapFirst(activity);
        waitForLevel(activity, "Floor");
        tapFirst(activity);
        waitForLevel(activity, "Stone");
        // The back stack holds 3 entries here, so childItem takes dataProduct's entry for key 2
        // and the re-shown Floor level asks catid=1 again.
        activity.onBackPressed();
        waitForLevel(activity, "Floor");
        activity.onBackPressed();
        waitForLevel(activity, "Tiles", "Glass");
        // A re-shown level sends its request again, so asked ends with five entries, with tiles
        // and top each asked twice.
        assertEquals(Arrays.asList(top, tiles, "/prgallery.php?act=catinfo&catid=3", tiles, top), asked);
        // At one back stack entry, onBackPressed finishes instead of popping.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /**
     * Clicks the image of the first row, which opens either the next level or a product's detail.
     */
    private static void tapFirst(MainActivity activity) {
        ((RecyclerView) activity.findViewById(R.id.rec_product)).getChildAt(0).findViewById(R.id.product_img).performClick();
    }

    /**
     * Polls until the row titles equal names in order; matching the whole list also rules out the
     * previous level's rows still showing.
     */
    private static void waitForLevel(MainActivity activity, String... names) throws Exception {
        waitFor(() -> texts(activity.findViewById(R.id.rec_product), R.id.title_prdouct).equals(Arrays.asList(names)));
    }

    /** A level with neither subcategories nor products shows an empty list, and the app goes on. */
    @Test
    public void emptyLevelShowsNoItems() throws Exception {
        // Glass (catid 2) is served empty arrays for both keys; CategoryResponse's empty defaults
        // would give the same lists if the keys were missing.
        answer("/prgallery.php?act=catinfo&catid=-1", "{\"categories\":[{\"catid\":\"2\",\"name\":\"Glass\"}]}");
        answer("/prgallery.php?act=catinfo&catid=2", "{\"categories\":[],\"products\":[]}");
        MainActivity activity = launch(2);
        waitForLevel(activity, "Glass");
        tapFirst(activity);
        // Both conditions are needed, because an empty list is also what the screen shows before
        // its answer arrives.
        waitFor(() -> activity.findViewById(R.id.avi_product).getVisibility() == View.GONE
                && asked.contains("/prgallery.php?act=catinfo&catid=2"));
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.rec_product)).getChildCount());
        assertFalse(activity.isFinishing());
    }

    /** Title, HTML description and the product's slides, which move on by themselves. */
    @Test
    public void productTapShowsItsDetail() throws Exception {
        // The top level holds only one product, so the first tap opens the detail for prId 7
        // rather than another level.
        answer("/prgallery.php?act=catinfo&catid=-1", "{\"products\":[{\"prId\":\"7\",\"prTitle\":\"Stone\"}]}");
        answer("/prgallery.php?act=prinfo&prid=7", "{\"productsinfo\":{\"prTitle\":\"Stone\",\"prDesc\":\"<p>Granite</p>\","
                + "\"image\":[\"" + url("/a.png") + "\",\"" + url("/b.png") + "\"]}}");
        MainActivity activity = launch(2);
        waitForLevel(activity, "Stone");
        tapFirst(activity);
        // title_detials is null until the detail screen replaces the list, so the null check comes
        // first.
        waitFor(() -> activity.findViewById(R.id.title_detials) != null
                && ((TextView) activity.findViewById(R.id.title_detials)).getText().length() > 0);
        assertEquals("Stone", ((TextView) activity.findViewById(R.id.title_detials)).getText().toString());
        // prDesc is HTML; trim strips any line breaks the rendered paragraph leaves around
        // "Granite".
        assertEquals("Granite", ((TextView) activity.findViewById(R.id.comment_detials)).getText().toString().trim());
        Slider slider = activity.findViewById(R.id.banner_slider1);
        // The slider has one slide per served image address, 2 here.
        assertEquals(2, slider.getChildCount());
        // Only the first slide starts visible; idling the main looper for 3000 ms lets the slider
        // move on to the second slide by itself.
        assertEquals(View.INVISIBLE, slider.getChildAt(1).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(View.VISIBLE, slider.getChildAt(1).getVisibility());
    }

    /** Catalog and Web Site open the saved addresses in the browser. */
    @Test
    public void catalogAndWebSiteOpenTheSavedAddresses() {
        // Both addresses are saved before either launch, and each screen reads only its own key.
        savePreferences("catalog", "http://127.0.0.1/catalog.pdf", "website", "http://127.0.0.1/");
        for (String[] screen : new String[][]{{"3", "http://127.0.0.1/catalog.pdf"}, {"4", "http://127.0.0.1/"}}) {
            MainActivity activity = launch(Integer.parseInt(screen[0]));
            // Each launch has its own activity, so this reads only the Intent that this screen
            // started.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(screen[1], started.getDataString());
            assertTrue(activity.isFinishing());
        }
    }

    /** The buttons open the SMS app and the dialer with the saved numbers; back starts MainActivity. */
    @Test
    public void contactButtonsUseTheSavedNumbers() {
        // The map position and the three numbers the buttons use are saved before launch(5) reads
        // the screen.
        savePreferences("latu", "29.6", "longu", "52.5", "zoom", "15", "sms", "3000", "phone", "0711", "tell", "0912");
        MainActivity contact = launch(5);
        assertTrue(contact.isFinishing());
        // Robolectric records the started Intent without running it, so MapsActivity is built from
        // that Intent by hand.
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, shadowOf(contact).getNextStartedActivity()).setup().get();
        int[] buttons = {R.id.message, R.id.phone, R.id.mobile};
        // sms gets the sms: scheme and phone and tell get the tel: scheme; the order matches
        // buttons, so each click is checked against its own entry.
        String[] expected = {"sms:3000", "tel:0711", "tel:0912"};
        for (int i = 0; i < buttons.length; i++) {
            maps.findViewById(buttons[i]).performClick();
            assertEquals(expected[i], shadowOf(maps).getNextStartedActivity().getDataString());
        }
        // back_map is checked by the Intent it starts, which must name MainActivity.
        maps.findViewById(R.id.back_map).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
    }

    /** iconBack on home opens the page about the app, from RestClientToranj's server. */
    @Test
    public void iconBackOpensTheAppAboutPage() throws Exception {
        // us.php is served under /toranj/, the path of RestClientToranj.baseUrl, which is where
        // the app page asks.
        answer("/toranj/us.php", "{\"info\":{\"aboutUs\":\"Made by us\"}}");
        MainActivity home = launch(-1);
        // iconBack is the static view that the latest MainActivity.onCreate set; its click starts
        // MainActivity with 6, and that Intent is built by hand into a second activity.
        MainActivity.iconBack.performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, started).setup().get();
        TextView text = activity.findViewById(R.id.web_viewb);
        waitFor(() -> text.getText().length() > 0);
        assertEquals("Made by us", text.getText().toString());
    }

    /** Retrofit gives no body for a failed answer: those screens keep their spinners up. */
    @Test
    public void failedAnswersLeaveTheSpinnersUp() throws Exception {
        // Each pair is a session id and the spinner of its screen: about 0, services 1, app page
        // 6. No answer is registered here for their addresses.
        int[][] screens = {{0, R.id.avi_about}, {1, R.id.avi_service}, {6, R.id.avi_about_app}};
        for (int[] screen : screens) {
            // asked is shared across the loop, so its size before each launch shows when that
            // screen's own request has been made.
            int before = asked.size();
            MainActivity activity = launch(screen[0]);
            waitFor(() -> asked.size() > before);
            // Ten rounds of idling and sleeping give a late callback time to hide the spinner
            // before the check.
            for (int i = 0; i < 10; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
                Thread.sleep(20);
            }
            assertEquals(View.VISIBLE, activity.findViewById(screen[1]).getVisibility());
        }
    }
}
