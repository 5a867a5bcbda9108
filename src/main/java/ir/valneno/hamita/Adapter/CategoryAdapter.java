/*
 * Shows CategoryModel items in a RecyclerView using the shared list_product layout. Each row loads
 * the category image with Picasso and shows its name. Tapping the image passes the category's
 * catid to the ItemClick callback given to the constructor, so the caller decides what happens
 * next. A null list shows as an empty list rather than failing.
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

import ir.valneno.hamita.Model.CategoryModel;
import ir.valneno.hamita.R;

import java.util.List;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyViewHolder> {


    Intent intent;
    Context mContext;
    ItemClick itemClick;
    List<CategoryModel> categoryModels;

    /**
     * Implemented by the caller; it receives the catid string of the tapped category.
     */
    public interface ItemClick {
        void onClick(String id);
    }

    public static Object ItemClick;


    /**
     * The callback is kept as given; passing null makes a later tap throw NullPointerException.
     */
    public CategoryAdapter(List<CategoryModel> categoryModels, Context mContext, ItemClick itemClick) {
        this.categoryModels = categoryModels;
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_product, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int i) {
        final CategoryModel model = this.categoryModels.get(i);

        // fit() waits until the ImageView has been measured, then scales the image to its size;
        // centerCrop fills that area and trims the overflow.
        Picasso.get().load(model.getImage()).fit().centerCrop().into(myViewHolder.imageProduct);

        myViewHolder.titleProduct.setText(model.getName());

        // Only the image responds to taps; the title text does not.
        myViewHolder.imageProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClick.onClick(model.getCatid());

            }
        });

    }

    @Override
    public int getItemCount() {
        // Reports zero items when no list was supplied, so a null list draws nothing.
        return categoryModels != null ? categoryModels.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageProduct;
        public TextView titleProduct;

        public MyViewHolder(View view) {
            super(view);

            imageProduct = view.findViewById(R.id.product_img);
            titleProduct = view.findViewById(R.id.title_prdouct);

        }
    }


}
