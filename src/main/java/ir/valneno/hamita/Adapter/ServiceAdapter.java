/*
 * Shows ServiceModel items in the list_services layout, one row each with an image loaded by
 * Picasso, a title and a description. There is no click handling here, so rows are display only.
 * The list passed to the constructor is kept and read directly, so it must not be null.
 */
package ir.valneno.hamita.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import ir.valneno.hamita.Model.ServiceModel;
import ir.valneno.hamita.R;

import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.MyViewHolder> {

    Context mContext;
    List<ServiceModel> serviceModels;

    Intent intent;


    /**
     * Takes no click callback, so taps on service rows have no effect in this adapter.
     */
    public ServiceAdapter(List<ServiceModel> serviceModels, Context mContext) {
        this.serviceModels = serviceModels;
        this.mContext = mContext;

    }

    @Override
    public ServiceAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_services, parent, false);
        return new ServiceAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceAdapter.MyViewHolder holder, final int position) {
        final ServiceModel model = this.serviceModels.get(position);
        // Picasso fetches the image URL in the background, scales it to the measured ImageView,
        // and crops it to fill the view.
        Picasso.get().load(model.getImage()).fit().centerCrop().into(holder.imageService);

        holder.titleService.setText(model.getTitle());
        // The description text goes into the comment_service view under the title.
        holder.commentService.setText(model.getDescription());


    }


    @Override
    public int getItemCount() {
        // No null check here: a null list makes this throw when the RecyclerView asks for the
        // count.
        return serviceModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageService;
        public TextView titleService, commentService;

        public MyViewHolder(View viewItem) {
            super(viewItem);

            imageService = viewItem.findViewById(R.id.service_img);
            titleService = viewItem.findViewById(R.id.title_service);
            commentService = viewItem.findViewById(R.id.comment_service);


        }
    }
}
