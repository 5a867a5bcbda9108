/*
 * Shows an about-the-app page in the same way as the about page, but the ApiService comes from
 * RestClientToranj and the request is getAppInfo("us.php"). onCreateView inflates
 * fragment_about_app, caches the text view and the loading indicator, and then starts the request.
 * A response with a body fills the text view with the HTML about text, hides the indicator and
 * loads the header image with Picasso. A failure hides the indicator and shows a connection-error
 * toast.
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
import ir.valneno.hamita.Utility.RestClientToranj;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppAboutFragment extends Fragment {

    View view;
    ApiService apiService;
    AVLoadingIndicatorView aviAbout;
    TextView web_viewb;


        public AppAboutFragment() {
            // Required empty public constructor
        }

        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {


            view = inflater.inflate(R.layout.fragment_about_app, container, false);
            // This is cached before getAbout runs, so the callback can write to it directly. The
            // header ImageView, by contrast, is looked up inside the callback.
            web_viewb = view.findViewById(R.id.web_viewb);
            aviAbout=view.findViewById(R.id.avi_about_app) ;
            getAbout();
            return view;
        }
        public void getAbout(){
            // Each call builds a fresh client and service. The endpoint here is getAppInfo, not
            // the getAbout endpoint the about page uses.
            apiService = new RestClientToranj().getApiService();
            apiService.getAppInfo("us.php").enqueue(new Callback<AboutResponse>() {
                @Override
                public void onResponse(Call<AboutResponse> call, Response<AboutResponse> response) {
                    if (response != null ){
                        Log.v("khdkkdkdh", response.toString());
                        if(response.body()!=null){
                            Log.v("djdj", response.body().getAboutModel().getAboutUs());
                            // The about text is parsed as HTML, so markup from the server shows up
                            // as styling in the TextView.
                            web_viewb.setText(Html.fromHtml(response.body().getAboutModel().getAboutUs()));
                            // onFailure hides the indicator and shows a message. When the body is
                            // null, the indicator stays visible and the text stays empty.
                            aviAbout.setVisibility(View.GONE);
                            ImageView header = view.findViewById(R.id.about_imga);
                            String imageUrl = response.body().getAboutModel().getHeaderImg();
                            // The image is scaled to the measured ImageView size and
                            // center-cropped.
                            Picasso.get().load(imageUrl).fit().centerCrop().into(header);
                        }
                    }
                }
                @Override
                public void onFailure(Call<AboutResponse> call, Throwable t) {
                    // Only the stack trace is logged. The user sees the generic connection-error
                    // string.
                    t.printStackTrace();
                    aviAbout.setVisibility(View.GONE);
                    Toast.makeText(view.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

}
