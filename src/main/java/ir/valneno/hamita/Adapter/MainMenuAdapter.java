/*
 * Fills the main menu list, one row per MenuMainModel with a drawable, a title and a comment.
 * Tapping a row's image starts MainActivity with the extra "EXTRA_SESSION_ID" set to that row's
 * position, for positions 0 to 5. A tap on the third row, for example, gives position 2 and so
 * sends extra 2. Rows from position 6 onward fall into the default branch and do nothing. All
 * click handling lives in this adapter rather than in the caller.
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

import ir.valneno.hamita.Activity.MainActivity;
import ir.valneno.hamita.Model.MenuMainModel;
import ir.valneno.hamita.R;

import java.util.List;

public class MainMenuAdapter extends RecyclerView.Adapter<MainMenuAdapter.MyViewHolder> {

    Context mContext;
    List<MenuMainModel> menuMainModels;

    /**
     * Reused by every click handler and replaced with a fresh Intent on each tap.
     */
    Intent intent;
    MainMenuAdapter.ItemClick itemClick;

    public interface ItemClick {
        void onClick(int position);
    }


    /**
     * Takes no click callback, so the navigation in onBindViewHolder is the only behaviour on tap.
     */
    public MainMenuAdapter(List<MenuMainModel> menuMainModels, Context mContext) {
        this.menuMainModels = menuMainModels;
        this.mContext = mContext;
        this.itemClick = itemClick;
    }

    @Override
    public MainMenuAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.list_main_fragment, parent, false);
        return new MainMenuAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MainMenuAdapter.MyViewHolder holder, final int position) {
        final MenuMainModel model = this.menuMainModels.get(position);
        // getImage returns a drawable resource id, not a URL, so the image is set directly without
        // Picasso.
        holder.imageViewMenu.setImageResource(model.getImage());
        holder.titleMenu.setText(model.getTitle());
        holder.commentMenu.setText(model.getComment());

        // The listener captures the position passed to this bind call, and that value picks the
        // switch case.
        holder.imageViewMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cases differ only in the extra value, which always equals the position.
                switch (position) {
                    case 0:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 0);

                        mContext.startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 1);

                        mContext.startActivity(intent);
                        break;

                    case 2:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 2);

                        mContext.startActivity(intent);
                        break;

                    case 3:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 3);

                        mContext.startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 4);

                        mContext.startActivity(intent);
                        break;
                    case 5:
                        intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("EXTRA_SESSION_ID", 5);

                        mContext.startActivity(intent);
                        break;
                    // Positions above 5 start nothing.
                    default:
                        break;
                }
            }
        });


    }


    @Override
    public int getItemCount() {
        // Unlike the category and product adapters, this count has no null check, so the list must
        // not be null.
        return menuMainModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView imageViewMenu;
        public TextView titleMenu, commentMenu;

        public MyViewHolder(View viewItem) {
            super(viewItem);

            imageViewMenu = viewItem.findViewById(R.id.img_menu);
            titleMenu = viewItem.findViewById(R.id.title_menu);
            // The comment text goes into the view with id title_menu_en.
            commentMenu = viewItem.findViewById(R.id.title_menu_en);

        }
    }
}
