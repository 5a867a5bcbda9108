/*
 * Stand-in for the banner slider library's OnSlideClickListener (not served here): told the
 * position of a tapped slide.
 */
package ss.com.bannerslider.event;

public interface OnSlideClickListener {
    void onSlideClick(int position);
}
