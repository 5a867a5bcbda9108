/*
 * Feeds the banner slider one slide per entry of a URL array, binding the string at each position
 * to that slide's image holder.
 */
package ir.valneno.hamita.Adapter;

import ss.com.bannerslider.adapters.SliderAdapter;
import ss.com.bannerslider.viewholder.ImageSlideViewHolder;

public class BannerSliderAdapter extends SliderAdapter {

    private String[] image_url;

    public BannerSliderAdapter(String[] image_url){this.image_url=image_url;}

    @Override
    public int getItemCount() {
        return image_url.length;
    }

    @Override
    public void onBindImageSlide(int position, ImageSlideViewHolder viewHolder) {
        viewHolder.bindImageSlide(image_url[position]);
    }
}
