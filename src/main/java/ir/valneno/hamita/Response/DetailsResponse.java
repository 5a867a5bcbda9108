/*
 * Gson target for a JSON reply whose "productsinfo" object maps to a ProuductResponse. If that key
 * is absent, the initial empty instance is kept.
 */
package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DetailsResponse {

    @SerializedName("productsinfo")
    @Expose
    private ProuductResponse prouductResponse =new ProuductResponse();

    public ProuductResponse getProuductResponse() {
        return prouductResponse;
    }

    public void setProuductResponse(ProuductResponse prouductResponse) {
        this.prouductResponse = prouductResponse;
    }
}
