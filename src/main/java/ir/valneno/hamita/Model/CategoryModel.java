/*
 * Gson fills each field from the JSON key named in its annotation, and an entry without that key
 * leaves the field null.
 */
package ir.valneno.hamita.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One subcategory of the level that prgallery.php?act=catinfo was asked for.
 */
public class CategoryModel {

    @SerializedName("catid")
    @Expose
    private String catid;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * The tap test shows the next level sending this value as catid, as 1 and 3 do in ScreensTest.
     */
    public String getCatid() {
        return catid;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
