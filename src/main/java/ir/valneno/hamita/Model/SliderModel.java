package ir.valneno.hamita.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One slide of slideshow.php: the address of its image.
 */
public class SliderModel {

    @SerializedName("image")
    @Expose
    private String image;

    public String getImage() {
        return image;
    }
}
