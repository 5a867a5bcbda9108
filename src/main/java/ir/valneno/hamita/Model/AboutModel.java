package ir.valneno.hamita.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The "info" object of about.php and us.php: HTML text and a header image address.
 */
public class AboutModel {

    @SerializedName("aboutUs")
    @Expose
    private String aboutUs;

    @SerializedName("headerImg")
    @Expose
    private String headerImg;

    public String getAboutUs() {
        return aboutUs;
    }

    public String getHeaderImg() {
        return headerImg;
    }
}
