package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.SliderModel;

import java.util.ArrayList;

public class SliderResponse {

    /**
     * Bound to the JSON "slides" array. The empty default is returned when the key is missing.
     */
    @SerializedName("slides")
    @Expose
    private ArrayList<SliderModel> sliderModels=new ArrayList<>();

    public ArrayList<SliderModel> getSliderModels() {
        return sliderModels;
    }
}
