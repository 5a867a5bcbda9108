/*
 * Browses the product catalogue one level at a time. Each instance reads the category id from
 * MainActivity.childItem and requests "prgallery.php?act=catinfo&catid=" with an id appended. If
 * the response has subcategories, they fill a two-column grid. A click on one sets childItem and
 * pushes a new ProductFragment onto the back stack. Otherwise, if the response has products, a
 * click on one sets MainActivity.detailCode and replaces this fragment with DetailProductFragment
 * without adding to the back stack. onStart records this level's id in MainActivity.dataProduct,
 * keyed by back stack depth, which DetailProductFragment reads when a key is pressed.
 */
package ir.valneno.hamita.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Adapter.CategoryAdapter;
import ir.valneno.hamita.Adapter.ProductsAdapter;
import ir.valneno.hamita.Model.CategoryModel;
import ir.valneno.hamita.Model.ProductsModel;
import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.CategoryResponse;
import ir.valneno.hamita.Utility.ApiService;
import ir.valneno.hamita.Utility.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public  class ProductFragment  extends Fragment implements FragmentManager.OnBackStackChangedListener{

    ArrayList<CategoryModel> CategoriesModels;
    ArrayList<ProductsModel> productsModels;
    ApiService apiService;
    CategoryAdapter categoryAdapter;
    ProductsAdapter productsAdapter;
    View view ;
    RecyclerView mRecycler;
    AVLoadingIndicatorView aviProduct;
    String url ;
    /**
     * The childItem value captured when the view was created. onStart writes it into dataProduct.
     */
    private String id;
    int test;
    Context context =getActivity();
    /**
     * onStart appends MainActivity.dataProduct here each time it runs. onBackStackChanged indexes
     * the list by back stack depth.
     */
    ArrayList<HashMap<String , String>> lstAns = new ArrayList<HashMap<String , String >>();
    public ProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View  onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_product, container, false);
        aviProduct=view.findViewById(R.id.avi_product);
        mRecycler = view.findViewById(R.id.rec_product);
        id= String.valueOf(MainActivity.childItem);
        getService(MainActivity.childItem);
        return view ;
    }

    public void getService(String childItem){
        apiService = new RestClient().getApiService();
        // requireNonNull throws if the fragment is not attached to an activity.
        int count=Objects.requireNonNull(getActivity()).getSupportFragmentManager().getBackStackEntryCount();
        Log.v("iiyyt", String.valueOf(count));
        // At depth 1 the top-level id -1 is requested whatever childItem holds. Deeper, childItem
        // is used: with childItem "7" at depth 2, the URL ends in "catid=7".
        if(count==1){
             url = "prgallery.php?act=catinfo&catid=-1";

        }else {
            url = "prgallery.php?act=catinfo&catid="+childItem;
        }
        Log.v("bmnmnm",url);
        apiService.getProduct(url).enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                // The indicator is hidden on every response, including ones without a body.
                CategoriesModels = new ArrayList<>();
                aviProduct.setVisibility(View.GONE);
                if (response != null ) {
                    if (response.body() != null) {
                        if (response.code() == 200) {
                            CategoriesModels = response.body().getCategoryModels();
                            productsModels = response.body().getProductsModels();
                            // Subcategories take precedence: when both lists are non-empty, only
                            // the categories are shown.
                            if (CategoriesModels.size()!=0){
                                Log.v("productModels", String.valueOf(CategoriesModels.size()));
                                for (int i = 0; i < CategoriesModels.size(); i++) {
                                    Log.v("getName", CategoriesModels.get(i).getName());
                                }


                            categoryAdapter = new CategoryAdapter(CategoriesModels, getActivity(),
                                    new CategoryAdapter.ItemClick() {
                                        @Override
                                        public void onClick(String item) {
                                            // childItem is set before the new fragment is created,
                                            // because its onCreateView reads childItem as the next
                                            // level's id.
                                            MainActivity.childItem = item;
                                            Log.v("CategoriesItem", MainActivity.childItem);
                                            // addToBackStack raises the depth by one, so the new
                                            // level requests childItem instead of -1.
                                            getActivity().getSupportFragmentManager().beginTransaction()
                                                    .replace(R.id.frames, new ProductFragment()).addToBackStack("product").commit();

                                        }
                                    });
                            mRecycler.setAdapter(categoryAdapter);
                                mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                        }else if (productsModels.size()!=0){

                                for (int i=0; i<productsModels.size();i++){
                                    Log.e("getName",productsModels.get(i).getPrTitle());
                                }
                                productsAdapter = new ProductsAdapter(productsModels, getActivity(),
                                        new ProductsAdapter.ItemClick() {
                                            @Override
                                            public void onClick(String item) {
                                                MainActivity.detailCode = item;
                                                Log.v("productsItem", MainActivity.detailCode);
                                                // This replace is not added to the back stack, so
                                                // the depth seen by DetailProductFragment is the
                                                // same one this level recorded in onStart.
                                                getActivity().getSupportFragmentManager().beginTransaction()
                                                        .replace(R.id.frames, new DetailProductFragment()).commit();

                                            }
                                        });
                                mRecycler.setAdapter(productsAdapter);
                                mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 2));
                            }
                            // A level with neither subcategories nor products shows an empty list.


                        }
                    }
                }
            }

            // On a failure the indicator is hidden, a message is shown and the list stays empty.
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                aviProduct.setVisibility(View.GONE);
                Toast.makeText(view.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.v("kkkff", String.valueOf(getActivity().getSupportFragmentManager().getBackStackEntryCount()));
    }

    @Override
    public void onBackStackChanged() {

             // This reads the lstAns entry whose index equals the current back stack depth. The
             // string form of that entry is passed to getService as the category id.
             if (lstAns.get(getActivity().getSupportFragmentManager().getBackStackEntryCount()) != null) {
                 Log.v("ttrre", String.valueOf(lstAns.get(getActivity().getSupportFragmentManager().getBackStackEntryCount())) + "ali");
                 getService(String.valueOf(lstAns.get(getActivity().getSupportFragmentManager().getBackStackEntryCount())));
             }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The key is the current depth as a string. For example, a level at depth 2 with id "7"
        // stores "2" to "7", which DetailProductFragment at depth 3 reads back.
        MainActivity.dataProduct.put(String.valueOf(getActivity().getSupportFragmentManager().getBackStackEntryCount()),id);
        lstAns.add(MainActivity.dataProduct);
        Log.v("mmmd", String.valueOf(lstAns));
    }
}
