/*
 * Lets the banner slider library load its images through Picasso's shared instance. URL loads and
 * resource loads are both scaled to the target ImageView, with a placeholder drawable shown until
 * the image arrives.
 */
package ir.valneno.hamita.Utility;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ir.valneno.hamita.R;

import ss.com.bannerslider.ImageLoadingService;

public class BannerSliderLoading implements ImageLoadingService {
    public Context context;

    /**
     * The context is stored, but neither load path uses it, since Picasso.get() needs none.
     */
    public BannerSliderLoading(Context context) {
        this.context = context;
    }

    @Override
    public void loadImage(String url, ImageView imageView) {
        // fit() waits until the ImageView has been measured, then resizes the image to its bounds.
        Picasso.get().load(url).fit().placeholder(R.drawable.place_holder).into(imageView);

    }

    @Override
    public void loadImage(int resource, ImageView imageView) {
        Picasso.get().load(resource).fit().placeholder(R.drawable.place_holder).into(imageView);

    }

    @Override
    public void loadImage(String url, int placeHolder, int errorDrawable, ImageView imageView) {

    }
}
