package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The "productsinfo" object of prgallery.php?act=prinfo: one product's title, HTML description and
 * image addresses.
 */
public class ProuductResponse {

    @SerializedName("prTitle")
    @Expose
    private String prTitle="";

    @SerializedName("prDesc")
    @Expose
    private String prDesc="";

    /**
     * The empty default is returned when the key is missing.
     */
    @SerializedName("image")
    @Expose
    private ArrayList<String> image=new ArrayList<>();

    public String getPrTitle() {
        return prTitle;
    }

    public String getPrDesc() {
        return prDesc;
    }

    public ArrayList<String> getImage() {
        return image;
    }
}
