/*
 * Gson target for a JSON reply whose "info" object maps to an AboutModel. If the key is absent,
 * the pre-built empty model stays in place.
 */
package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.AboutModel;

public class AboutResponse {

    @SerializedName("info")
    @Expose
    private AboutModel aboutModel=new AboutModel();

    public AboutModel getAboutModel() {
        return aboutModel;
    }

    public void setAboutModel(AboutModel aboutModel) {
        this.aboutModel = aboutModel;
    }
}
