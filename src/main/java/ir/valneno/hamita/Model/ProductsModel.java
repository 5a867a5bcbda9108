/*
 * Gson fills each field from its annotated key, and an entry lacking one of these keys leaves that
 * field null.
 */
package ir.valneno.hamita.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One product of the level that prgallery.php?act=catinfo was asked for.
 */
public class ProductsModel {

    /**
     * A tap sends this value as prid to prgallery.php?act=prinfo; in ScreensTest prId 7 asks
     * prid=7.
     */
    @SerializedName("prId")
    @Expose
    private String prId;

    @SerializedName("prTitle")
    @Expose
    private String prTitle;

    @SerializedName("prImage")
    @Expose
    private String prImage;

    public String getPrId() {
        return prId;
    }

    public String getPrTitle() {
        return prTitle;
    }

    public String getPrImage() {
        return prImage;
    }
}
