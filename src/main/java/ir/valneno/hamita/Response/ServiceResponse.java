package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.ServiceModel;

import java.util.ArrayList;

public class ServiceResponse {

    /**
     * Bound to the JSON "services" array. The empty default is returned when the key is missing.
     */
    @SerializedName("services")
    @Expose
    private ArrayList<ServiceModel> serviceModels=new ArrayList<>();

    public ArrayList<ServiceModel> getServiceModels() {
        return serviceModels;
    }
}
