package ir.valneno.hamita.Response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import ir.valneno.hamita.Model.CategoryModel;
import ir.valneno.hamita.Model.ProductsModel;

import java.util.ArrayList;

public class CategoryResponse {

    /**
     * Bound to the JSON "categories" array, the subcategories of the level asked for. The empty
     * default is returned when the key is missing.
     */
    @SerializedName("categories")
    @Expose
    private ArrayList<CategoryModel> categoryModels=new ArrayList<>();

    /**
     * Bound to the JSON "products" array, the products of the level asked for. The empty default
     * is returned when the key is missing.
     */
    @SerializedName("products")
    @Expose
    private ArrayList<ProductsModel> productsModels=new ArrayList<>();

    public ArrayList<CategoryModel> getCategoryModels() {
        return categoryModels;
    }

    public ArrayList<ProductsModel> getProductsModels() {
        return productsModels;
    }
}
