/*
 * Shows the images held in the static BookingPresenter.CURRENT_ITEM_IMAGES list, which is shared
 * with the presenter and also sets the row count. Local File entries load through Glide as
 * bitmaps. Any other entry is appended to BuildConfig.BASE_URL and loaded through Picasso. Tapping
 * a loaded image passes its bitmap to DialogPopUps.showImage.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quarevik.BuildConfig;
import com.quarevik.R;
import com.quarevik.activities.ItemInfoActivity;
import com.quarevik.presenter.BookingPresenter;
import com.quarevik.util.DialogPopUps;
import com.quarevik.util.ImageChooser;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ItemImagesAdapter extends RecyclerView.Adapter<ItemImagesAdapter.MyViewHolder> {

    private Context context;
    private BookingPresenter bookingPresenter;
    private ImageChooser imageChooser;

    /**
     * The context must be an ItemInfoActivity; any other context makes this cast throw
     * ClassCastException.
     */
    public ItemImagesAdapter(Context context) {
        this.context = context;
        bookingPresenter = new BookingPresenter(context);
        imageChooser = new ImageChooser((ItemInfoActivity) context);
    }

    @Override
    @NonNull
    public ItemImagesAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return new ItemImagesAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_image_single, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemImagesAdapter.MyViewHolder myViewHolder, int position) {

        // The type of the first entry picks the branch for every position, so the list must hold
        // only Files or only path strings. A mixed list would fail the cast below.
        if (BookingPresenter.CURRENT_ITEM_IMAGES.get(0) instanceof File){
            File file = (File) BookingPresenter.CURRENT_ITEM_IMAGES.get(position);
            Glide.with(context).load(file).asBitmap().into(myViewHolder.itemImage);

        }else {
            // Plain concatenation with no separator added: an entry "x.jpg" becomes BASE_URL
            // immediately followed by "x.jpg".
            String url = BuildConfig.BASE_URL + BookingPresenter.CURRENT_ITEM_IMAGES.get(position);
            Picasso.with(context).load(url).into(myViewHolder.itemImage);
        }

        myViewHolder.itemImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap reads the bitmap back from the view, so it does nothing until the picture
                // has loaded (before that the view holds the placeholder or no drawable).
                if (!(myViewHolder.itemImage.getDrawable() instanceof BitmapDrawable)) return;
                BitmapDrawable drawable = (BitmapDrawable) myViewHolder.itemImage.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                DialogPopUps.showImage(context, bitmap);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Read live from the static list, so the list must be updated before the adapter is
        // notified.
        return BookingPresenter.CURRENT_ITEM_IMAGES.size();
    }

    /**
     * Its itemImage field is filled by the generated ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.itemImage)
        ImageView itemImage;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
