/*
 * Home screen. It builds a fixed grid of six menu entries, then fetches the slideshow images and
 * shows them in a banner slider. Each onCreateView resets MainActivity.childItem to "-1" and sets
 * the shared toolbar icons. A key listener on the root view intercepts the back key. The first
 * press shows a toast and arms a flag that a Handler clears after 2000 ms. A second press while
 * the flag is still set moves the task to the back and kills the process.
 */
package ir.valneno.hamita.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Adapter.BannerSliderAdapter;
import ir.valneno.hamita.Adapter.MainMenuAdapter;
import ir.valneno.hamita.Model.MenuMainModel;
import ir.valneno.hamita.Model.SliderModel;
import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.SliderResponse;
import ir.valneno.hamita.Utility.ApiService;
import ir.valneno.hamita.Utility.BannerSliderLoading;
import ir.valneno.hamita.Utility.RestClient;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import ss.com.bannerslider.Slider;
import ss.com.bannerslider.event.OnSlideClickListener;

public class HomeFragment extends Fragment   {

    /**
     * The view from this instance's most recent onCreateView.
     */
    public View view;
    RecyclerView mRecycler;
    MainMenuAdapter mainMenuAdapter;
    List<MenuMainModel> menuMainModels;
    ApiService apiService;
    HashMap<String, String> mHash = new HashMap<>();
    Slider banner_slider;
    /**
     * Slide image URLs in server order. The list is recreated in onCreateView and filled by the
     * slideshow callback.
     */
    ArrayList<String> urls;
    ArrayList<SliderModel> sliderModels;
    ArrayList<String> sliderId;

    /**
     * Set by the first back press and cleared 2000 ms later, so only a second press inside that
     * window exits.
     */
    boolean doubleBackToExitPressedOnce = false;

    public HomeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        view = inflater.inflate(R.layout.fragment_main, container, false);
        // "-1" is the same category id that ProductFragment requests at its top level.
        MainActivity.childItem="-1";
        MainActivity.iconBack.setVisibility(View.VISIBLE);
        MainActivity.shareToolbar.setVisibility(View.GONE);

        view.setFocusableInTouchMode(true);
        view.requestFocus();
        view.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the back key's ACTION_DOWN is handled. Its ACTION_UP and every other key
                // fall through to return false. Example: a press at 0 s arms the flag, and a press
                // at 1.5 s exits. A press at 2.5 s only shows the toast again.
                if (event.getAction() == KeyEvent.ACTION_DOWN &&
                        keyCode == KeyEvent.KEYCODE_BACK) {

                    if (doubleBackToExitPressedOnce) {
                        getActivity().moveTaskToBack(true);
                        android.os.Process.killProcess(android.os.Process.myPid());
                        System.exit(1);
                        System.exit(0);

                    }
                    doubleBackToExitPressedOnce = true;
                    Toast.makeText(getActivity(),"برای خروج دوباره دکمه بازگشت را فشار دهید.", Toast.LENGTH_SHORT).show();
                    // new Handler() binds to the looper of the current thread, the UI thread on
                    // which key events arrive, so the reset runs there.
                    new Handler().postDelayed(new Runnable() {

                        @Override
                        public void run() {
                            doubleBackToExitPressedOnce=false;
                        }
                    }, 2000);

                    // Returning true consumes the back press, so neither the fragment manager nor
                    // the activity handles it.
                    return true;
                }
                return false;
            }
        });
        // setData must run before the adapter is built, because menuMainModels is passed to it.
        setData();
        banner_slider=view.findViewById(R.id.banner_slider1);
        mRecycler = view.findViewById(R.id.rect);
        mainMenuAdapter = new MainMenuAdapter(menuMainModels, getActivity());
                // With three columns, the six menu entries fill two rows.
                mRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3));
                mRecycler.setAdapter(mainMenuAdapter);
                mRecycler.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                       Log.v("s", String.valueOf(v));
                        Toast.makeText(getActivity(),String.valueOf(v),Toast.LENGTH_SHORT).show();
                    }
                });
       // Both lists are created before getSlider, so the callback can append to them. Recreating
       // them on each onCreateView drops URLs from an earlier view.
       urls = new ArrayList<>();
        sliderId=new ArrayList<>();
                getSlider();
        return view ;
    }


    public void getSlider() {
        apiService = new RestClient().getApiService();
        Log.v("ReserveResponse","sdsadas");
        apiService.getSlider("slideshow.php").enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                Log.v("zdsqqq", response.code()+"zxdx");
                if (response != null) {
                    Log.v("ReserveResponse", response.toString());
                    Log.v("ReserveResponzzse", String.valueOf(response.code()));

                    if (response.body() != null) {
                        Log.v("asasaa", String.valueOf(response.body()));
                        // Slides are used only when the body is non-null and the status is exactly
                        // 200.
                        if (response.code()==200){
                            sliderModels = response.body().getSliderModels();
                            Log.v("asa5", String.valueOf(sliderModels.size()));
                            for (int i=0; i<sliderModels.size(); i++){

                                // Each slide contributes its image URL, in response order, and
                                // setBannerSlider then reads urls.
                                urls.add(sliderModels.get(i).getImage());
                            }
                            setBannerSlider();

                        }
                    }
                }
            }


            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                Log.v("dddd", String.valueOf(t));
            }
        });

    }
    /**
     * Hands the collected URLs to the slider as an array. Auto-advance every 3000 ms is turned on
     * only when there are at least two images.
     */
    private void setBannerSlider() {

        Slider.init(new BannerSliderLoading(getContext()));
        String[] imgs = new String[urls.size()];
        for (int i=0;i<urls.size();i++){
            imgs[i]=urls.get(i);
        }
        banner_slider.setAdapter(new BannerSliderAdapter(imgs));
        if (urls.size()>1){
            banner_slider.setInterval(3000);
        }
        banner_slider.setOnSlideClickListener(new OnSlideClickListener() {
            @Override
            public void onSlideClick(int position) {
            }
        });
    }

    private void setData() {
        menuMainModels = new ArrayList<>();
        // Each entry holds an icon drawable, a Persian label and an English label. The order of
        // the add calls sets each entry's position in the grid.
        menuMainModels.add(new MenuMainModel( R.drawable.lightbulb_on_outline,"درباره ما","About Us"));
        menuMainModels.add(new MenuMainModel( R.drawable.layers, "خدمات", "Services"));
        menuMainModels.add(new MenuMainModel( R.drawable.package_variant_closed,"محصولات","Products"));
        menuMainModels.add(new MenuMainModel( R.drawable.file_pdf_outline,"کاتالوگ","Catalog"));
        menuMainModels.add(new MenuMainModel( R.drawable.web,"وبسایت","Web Site"));

        menuMainModels.add(new MenuMainModel( R.drawable.map_marker_outline,"تماس با ما","Contact Us"));


    }
}
