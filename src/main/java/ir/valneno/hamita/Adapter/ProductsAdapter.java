/*
 * Shows ProductsModel items with the same list_product layout and view ids as CategoryAdapter.
 * Each row loads the product image with Picasso and shows its title. A tap on the image passes the
 * product id to the ItemClick callback from the constructor, and the caller acts on it. A null
 * list counts as zero items.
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

import ir.valneno.hamita.Model.ProductsModel;
import ir.valneno.hamita.R;

import java.util.List;

public class ProductsAdapter extends RecyclerView.Adapter<ProductsAdapter.MyViewHolder> {


    Intent intent;

    Context mContext;
    ItemClick itemClick;
    List<ProductsModel> productsModels;

    public static Object ItemClick;

    /**
     * Implemented by the caller; it receives the id string of the tapped product.
     */
    public interface ItemClick {
        void onClick(String id);
    }

    /**
     * The callback is used as given; with null, the first tap on an image throws
     * NullPointerException.
     */
    public ProductsAdapter(List<ProductsModel> productsModels, Context mContext, ItemClick itemClick) {
        this.mContext = mContext;
        this.itemClick = itemClick;
        this.productsModels = productsModels;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_product, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ProductsModel model = this.productsModels.get(position);

        // The image is scaled to the measured size of the ImageView and cropped to fill it;
        // loading runs in the background and the result is set on the view when ready.
        Picasso.get().load(model.getPrImage()).fit().centerCrop().into(holder.imageProduct);

        holder.titleProduct.setText(model.getPrTitle());

        holder.imageProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The model is captured as final at bind time, so each listener reports the
                // product that was bound to that row.
                itemClick.onClick(model.getPrId());

            }

        });
    }

    @Override
    public int getItemCount() {
        // Zero is returned for a null list, so the adapter can be built before the data arrives.
        return productsModels != null ? productsModels.size() : 0;
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageProduct;
        TextView titleProduct;

        MyViewHolder(View view) {
            super(view);

            // Uses the same ids as the category rows because both adapters inflate list_product.
            imageProduct = view.findViewById(R.id.product_img);
            titleProduct = view.findViewById(R.id.title_prdouct);

        }
    }
}
