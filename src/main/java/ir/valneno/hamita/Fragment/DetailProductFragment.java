/*
 * Shows one product's details. It reads the product id from the static MainActivity.detailCode and
 * requests "prgallery.php?act=prinfo&prid=" with that id appended. It then fills the title, the
 * HTML description and an image slider. onCreateView also changes the activity's shared toolbar
 * widgets. It installs a key listener that, on any key-down, sets MainActivity.childItem from
 * MainActivity.dataProduct, keyed by the back stack depth minus one. The listener never consumes
 * the key. The fragment relies on MainActivity's static fields being set before it is created.
 */
package ir.valneno.hamita.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Adapter.BannerSliderAdapter;
import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.DetailsResponse;
import ir.valneno.hamita.Utility.ApiService;
import ir.valneno.hamita.Utility.BannerSliderLoading;
import ir.valneno.hamita.Utility.RestClient;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class DetailProductFragment  extends Fragment {

    View view;
    ApiService apiService;
    Slider banner_slider;
    TextView title,comment;
    ArrayList<String> urls;
    AVLoadingIndicatorView aviDetail;

    public DetailProductFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_detail_product, container, false);
        // Sets the shared toolbar title and hides the share and back icons, which HomeFragment
        // makes visible again.
        MainActivity.titleText.setText("جزئیات محصول");
        MainActivity.shareToolbar.setVisibility(View.GONE);
        MainActivity.iconBack.setVisibility(View.GONE);
        // This must come after inflation, because backClickedFun calls methods on the view field.
        backClickedFun();
        Log.v("ygd", String.valueOf(MainActivity.dataProduct));
        // dataProduct keys are back stack depths stored as strings, as ProductFragment writes them
        // in onStart.
        Log.v("ygd", String.valueOf(MainActivity.dataProduct.get("2")));
        aviDetail = view.findViewById(R.id.avi_detail);
        banner_slider=view.findViewById(R.id.banner_slider1);
        title = view.findViewById(R.id.title_detials);
        comment=view.findViewById(R.id.comment_detials);
        getDetails();
        return view ;
    }

    private void backClickedFun() {
        // The view has to be focusable in touch mode and hold focus, or its OnKeyListener receives
        // no key events.
        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {

                    // At depth 1, count minus one is 0 and nothing changes. At depth 3, childItem
                    // becomes dataProduct.get("2"), the id recorded by the product level at depth
                    // 2.
                    if ( getActivity().getSupportFragmentManager().getBackStackEntryCount()-1 == 0 ){

                        // Both branches return false, so the key still reaches the activity's
                        // normal back handling after childItem is set.
                        return false;
                    } else {
                        MainActivity.childItem=MainActivity.dataProduct.get(String.valueOf(
                                getActivity().getSupportFragmentManager().getBackStackEntryCount() - 1));
                        return false;
                    }
                }
                return false;
            }
        });
    }


    public void getDetails(){
        apiService = new RestClient().getApiService();
        Log.v("MainActivitychildItem",MainActivity.detailCode);
        // The value of detailCode becomes the prid query parameter of the relative URL.
        apiService.getDetailsProduct("prgallery.php?act=prinfo&prid="+MainActivity.detailCode).enqueue(new Callback<DetailsResponse>() {
            @Override
            public void onResponse(Call<DetailsResponse> call, Response<DetailsResponse> response) {
                Log.v("aali", String.valueOf(response.code()));
                // The indicator is hidden only when a body is present. No status code check is
                // made beyond Retrofit's null body on an unsuccessful response.
                if (response.body() != null) {
                    aviDetail.setVisibility(View.GONE);
                    Log.v("aali", String.valueOf(response.body().getProuductResponse().getPrTitle()));
                   // The image list replaces urls, which setBannerSlider reads, so it must be set
                   // before that call.
                   urls= response.body().getProuductResponse().getImage();
                   title.setText(response.body().getProuductResponse().getPrTitle());
                   comment.setText(Html.fromHtml(response.body().getProuductResponse().getPrDesc()));
                   setBannerSlider();
                }
            }
            @Override
            public void onFailure(Call<DetailsResponse> call, Throwable t) {
                t.printStackTrace();
                aviDetail.setVisibility(View.GONE);
                Toast.makeText(view.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
    private void setBannerSlider() {

        // Slider.init is a static call that gives the slider library its image-loading service,
        // built here from this fragment's context.
        Slider.init(new BannerSliderLoading(getContext()));
        // The adapter takes an array, so the list is copied over in order.
        String[] imgs = new String[urls.size()];
        for (int i=0;i<urls.size();i++){
            imgs[i]=urls.get(i);
        }
        banner_slider.setAdapter(new BannerSliderAdapter(imgs));
        // Auto-advance every 3000 ms is turned on only when there is more than one image, so a
        // single image stays still.
        if (urls.size()>1){
            banner_slider.setInterval(3000);
        }
        banner_slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {

            }
        });
    }
}
