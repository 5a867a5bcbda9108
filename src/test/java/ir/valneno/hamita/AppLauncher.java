/*
 * Runs one chosen screen and asserts nothing. The screen property picks the session id, and if the
 * screen hands over to MapsActivity, that activity is built and followed instead. The main looper
 * is then run for a fixed time so network answers and images can arrive, and the decor view is
 * printed and drawn into a PNG.
 */
package ir.valneno.hamita;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;

import ir.valneno.hamita.Activity.MapsActivity;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import ss.com.bannerslider.Slider;

/**
 * Starts the app under Robolectric, its host here, against the content server that RestClient
 * points at (stubs/server.js): mvn -B test -Dtest=AppLauncher [-Dscreen=N]. It prints the screen's
 * visible texts and list sizes, and saves a screenshot as target/screen-N.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        // Picasso takes its Context from PicassoProvider, so the provider is registered before any
        // screen loads a slide or product image.
        Robolectric.setupContentProvider(PicassoProvider.class);
        String screen = System.getProperty("screen", "home");
        // "home" maps to -1, which lands in MainActivity's default case; any other value must
        // parse as an int, so -Dscreen=abc throws NumberFormatException.
        Activity activity = ServedTest.launch(screen.equals("home") ? -1 : Integer.parseInt(screen));
        // Screens 3, 4 and 5 start another activity and finish; only a MapsActivity start is built
        // and followed, and a browser intent is only printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("started: " + started);
            if (started.getComponent() != null && started.getComponent().getClassName().equals(MapsActivity.class.getName())) {
                activity = Robolectric.buildActivity(MapsActivity.class, started).setup().get();
            }
        }
        // Sixty rounds of 50 ms, about 3 s in all, advance the paused main looper and also give
        // background network threads real time to answer.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        print(root);
        // The bitmap is sized from the laid-out root; a zero width or height would make
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target folder must already exist, as it does in a Maven build; PNG is lossless, so
        // the quality 100 has no effect.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + screen + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/screen-" + screen + ".png");
    }

    /**
     * Walks the tree depth first in child order, skipping any view that is not VISIBLE together
     * with all its children, and prints list sizes, slide counts and non-empty texts.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() != null) {
            System.out.println("list: " + ((RecyclerView) view).getAdapter().getItemCount() + " items");
        }
        if (view instanceof Slider) {
            System.out.println("slides: " + ((Slider) view).getChildCount());
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        // The loop condition tests for ViewGroup first, so a leaf view runs no iterations.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
