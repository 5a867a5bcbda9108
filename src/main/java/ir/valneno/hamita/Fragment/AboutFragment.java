/*
 * Shows an about page. On view creation it inflates the layout, finds the loading indicator and
 * starts an asynchronous Retrofit request for "about.php" through the ApiService built by
 * RestClient. When a response arrives with a body, the about text is rendered as HTML into a
 * TextView, and the header image URL is loaded into an ImageView with Picasso. On a transport
 * failure the indicator is hidden and a connection-error toast appears. The callback finds its
 * widgets through the view field, so that field must be set before the request starts.
 */
package ir.valneno.hamita.Fragment;

import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.AboutResponse;
import ir.valneno.hamita.Utility.ApiService;
import ir.valneno.hamita.Utility.RestClient;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AboutFragment extends Fragment  {
    View view;
    ApiService apiService;

    AVLoadingIndicatorView aviAbout;
    public AboutFragment() {
        // Required empty public constructor
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState)
    {
        // The last argument, false, leaves attaching to the container to the fragment machinery.
        // The result is kept in a field so the callback can look up widgets after onCreateView has
        // returned.
        view = inflater.inflate(R.layout.fragment_about_me, container, false);

        aviAbout = view.findViewById(R.id.avi_about) ;
        // This runs after aviAbout is assigned because both callbacks hide it. enqueue returns at
        // once, and the view is returned before any response arrives.
        getAbout();
        return view;
    }

    public void getAbout(){
        apiService = new RestClient().getApiService();
        Log.v("asaa","as");
        apiService.getAbout("about.php").enqueue(new Callback<AboutResponse>() {
            @Override
            public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                Log.v("hhh", String.valueOf(response.code()));
                Log.v("asxaa","a2");
                if (response != null ){
                    Log.v("ReserveResponse", response.toString());
                    if(response.body()!=null){
                        Log.v("sss", String.valueOf(response.body().getAboutModel().getAboutUs()));

                        // The indicator is hidden here when a body is present, and in onFailure.
                        // On an empty body it keeps spinning.
                        aviAbout.setVisibility(View.GONE);
                        Log.v("asasaa", String.valueOf(response.body()));
                        TextView title = view.findViewById(R.id.web_viewa);
                        // Html.fromHtml turns the markup in the about text into styled text, so
                        // tags are rendered rather than shown literally.
                        title.setText(Html.fromHtml(response.body().getAboutModel().getAboutUs()));
                    ImageView header = view.findViewById(R.id.about_img);
                        String imageUrl = response.body().getAboutModel().getHeaderImg();
                        // fit() waits until the ImageView has been measured, then resizes to it.
                        // centerCrop() fills the whole view and crops whatever overflows.
                        Picasso.get().load(imageUrl).fit().centerCrop().into(header);
                    }
                }
            }

            @Override
            public void onFailure(Call<AboutResponse> call, Throwable t) {
                Log.v("ali", String.valueOf(t));
                aviAbout.setVisibility(View.GONE);
                // The context comes from the inflated view, which the fragment keeps in a field.
                Toast.makeText(view.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
