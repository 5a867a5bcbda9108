/*
 * Checks the home screen that MainActivity shows with no session id: its slides and menu, the
 * first back press, and the contact info saved at start. Each test registers served bodies with
 * answer or answers before launch(-1), then polls with waitFor, because Retrofit and Picasso
 * answer off the main thread. The slide test gives each image one solid colour so that slide order
 * can be read back from pixels.
 */
package ir.valneno.hamita;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.widget.ImageView;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Fragment.HomeFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okio.Buffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import ss.com.bannerslider.Slider;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeTest extends ServedTest {

    /** The six menu items in order, and each slide showing its served image, in order. */
    @Test
    public void homeShowsTheMenuAndTheServedSlidesInOrder() throws Exception {
        // Three 8x8 solid images, red, green and blue, are PNG-encoded into okio Buffers and
        // served at /s0.png to /s2.png; the slides JSON lists their full addresses in that same
        // order.
        int[] colours = {Color.RED, Color.GREEN, Color.BLUE};
        List<String> slides = new ArrayList<>();
        for (int i = 0; i < colours.length; i++) {
            Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(colours[i]);
            Buffer png = new Buffer();
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png.outputStream());
            answers.put("/s" + i + ".png", new MockResponse().setBody(png));
            slides.add("{\"image\":\"" + url("/s" + i + ".png") + "\"}");
        }
        answer("/slideshow.php", "{\"slides\":[" + String.join(",", slides) + "]}");

        MainActivity activity = launch(-1);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.frames) instanceof HomeFragment);
        Slider slider = activity.findViewById(R.id.banner_slider1);
        // The images may finish loading in any order, so the wait ends only when all three slides
        // exist and slide i shows colour i, which proves the served order is kept.
        waitFor(() -> slider.getChildCount() == 3 && centreColour(slider.getChildAt(0)) == colours[0]
                && centreColour(slider.getChildAt(1)) == colours[1] && centreColour(slider.getChildAt(2)) == colours[2]);

        // The English labels of the six menu items under R.id.rect, expected in exactly this
        // order.
        assertEquals(Arrays.asList("About Us", "Services", "Products", "Catalog", "Web Site", "Contact Us"),
                texts(activity.findViewById(R.id.rect), R.id.title_menu_en));
    }

    /**
     * Reads the middle pixel of a slide, (4, 4) for these 8x8 images. A slide without a
     * BitmapDrawable yet gives 0, which matches none of the three colours, so waitFor keeps
     * waiting.
     */
    private static int centreColour(android.view.View slide) {
        if (!(((ImageView) slide).getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap bitmap = ((BitmapDrawable) ((ImageView) slide).getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** The first back press on home only toasts. The second one ends the process: not run here. */
    @Test
    public void firstBackPressOnHomeToastsAndStays() {
        MainActivity activity = launch(-1);
        // A single ACTION_DOWN back key event goes through the activity, as a real key press
        // would.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("برای خروج دوباره دکمه بازگشت را فشار دهید.", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** Home start saves contact.php's info under the keys MapsActivity and the menu read. */
    @Test
    public void homeStartSavesTheContactInfo() throws Exception {
        // Each of the nine keys is served as key-served, for example "zoom":"zoom-served", so a
        // value saved under the wrong key fails its own assertion.
        String[] keys = {"latu", "longu", "zoom", "address", "sms", "phone", "tell", "catalog", "website"};
        List<String> fields = new ArrayList<>();
        for (String key : keys) {
            fields.add("\"" + key + "\":\"" + key + "-served\"");
        }
        answer("/contact.php", "{\"info\":{" + String.join(",", fields) + "}}");

        SharedPreferences preferences = launch(-1).getSharedPreferences("app_info", Context.MODE_PRIVATE);
        // MainActivity puts website last in one editor chain and applies them together, so once
        // website is present the other eight keys are present too.
        waitFor(() -> preferences.contains("website"));
        for (String key : keys) {
            assertEquals(key + "-served", preferences.getString(key, null));
        }
    }
}
