/*
 * Gson target for a JSON reply whose "info" object maps to an AppInfoModel. If the key is absent,
 * the initial empty model is kept.
 */
package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.AppInfoModel;

public class AppInfoResponse {
    @SerializedName("info")
    @Expose
    private AppInfoModel appInfoModel=new AppInfoModel();

    public AppInfoModel getAppInfoModel() {
        return appInfoModel;
    }

    public void setAppInfoModel(AppInfoModel appInfoModel) {
        this.appInfoModel = appInfoModel;
    }
}
