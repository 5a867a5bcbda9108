/*
 * Shows a list of services fetched from the server. onCreateView inflates the layout, looks up the
 * loading indicator and the RecyclerView, then calls getService, which enqueues a Retrofit GET for
 * "services.php". When a response with a body arrives, the returned list goes into a
 * ServiceAdapter that is set on the RecyclerView. The callbacks use fields that onCreateView fills
 * in before getService runs, so that order must be kept.
 */
package ir.valneno.hamita.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wang.avi.AVLoadingIndicatorView;

import ir.valneno.hamita.Adapter.ServiceAdapter;
import ir.valneno.hamita.Model.ServiceModel;
import ir.valneno.hamita.R;
import ir.valneno.hamita.Response.ServiceResponse;
import ir.valneno.hamita.Utility.ApiService;
import ir.valneno.hamita.Utility.RestClient;

import java.util.ArrayList;

import retrofit2.Callback;
import retrofit2.Response;

public class ServiceFragment extends Fragment {
    View view;
    RecyclerView mRecycler;
    ApiService apiService;
    ArrayList<ServiceModel> serviceModels;
    ServiceAdapter serviceAdapter;
    AVLoadingIndicatorView aviService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field because onFailure takes the toast's context from it.
        view=inflater.inflate(R.layout.fragment_service,container,false);
        Log.v("rrr","a2");
        aviService=view.findViewById(R.id.avi_service);
        mRecycler = view.findViewById(R.id.rec_service);
        // This must run after both findViewById calls, since the asynchronous callbacks use
        // aviService and mRecycler.
        getService();
        return view;
    }

    /**
     * Requests services.php asynchronously. The spinner is hidden only when a response with a body
     * arrives. A failure is logged, hides the spinner and shows a message.
     */
    public void getService(){
        // A fresh RestClient is built on every call, and its ApiService replaces whatever the
        // field held before.
        apiService=new RestClient().getApiService();
        // The path goes in as a @Url argument, so Retrofit resolves it against the client's base
        // URL.
        apiService.getService("services.php").enqueue(new Callback<ServiceResponse>() {
            @Override
            public void onResponse(retrofit2.Call<ServiceResponse> call, Response<ServiceResponse> response) {
                Log.v("hhh",String.valueOf(response.code()));
                Log.v("asxaa","a2");
                    // Retrofit gives a null body for non-2xx codes, so those responses skip this
                    // whole branch.
                    if (response!=null&&response.body()!=null){
                        // This guard keeps get(0) below from throwing IndexOutOfBoundsException
                        // when the server returns an empty list.
                        if (!response.body().getServiceModels().isEmpty()) {
                            Log.v("FFF", response.body().getServiceModels().get(0).getTitle()  );
                        }
                        aviService.setVisibility(View.GONE);
                        serviceModels=response.body().getServiceModels();
                        Log.v("FFF", String.valueOf(response.body().getServiceModels())  );
                        serviceAdapter=new ServiceAdapter(serviceModels,getActivity());
                        mRecycler.setAdapter(serviceAdapter);
                        // A LinearLayoutManager with no orientation argument lays the adapter's
                        // items out vertically, one per row.
                        mRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    }
                }
            @Override
            public void onFailure(retrofit2.Call<ServiceResponse> call, Throwable t) {
                Log.v("hhh",String.valueOf(t));
                aviService.setVisibility(View.GONE);
                // The context comes from the root view stored in onCreateView.
                Toast.makeText(view.getContext(), R.string.connection_error, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
