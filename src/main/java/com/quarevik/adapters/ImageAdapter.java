/*
 * Supplies ViewPager pages, one per image URL, each inflating truck_item and loading its image
 * with Glide. instantiateItem adds the page to the container and returns the view itself as the
 * page key. That is why isViewFromObject compares by identity and destroyItem removes that same
 * object.
 */
package com.quarevik.adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.quarevik.R;

import java.util.ArrayList;

public class ImageAdapter extends PagerAdapter {

    private Context context;
    private ArrayList<String> imageUrlList=new ArrayList<>();
    private LayoutInflater inflater;
    private ImageView imageView;

    public ImageAdapter(Context context,ArrayList<String> imageUrlList) {
        this.context=context;
        this.imageUrlList=imageUrlList;
    }

    @Override
    public int getCount() {
        // The page count follows the list given to the constructor; an empty list yields no pages.
        return imageUrlList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View viewLayout = inflater.inflate(R.layout.truck_item, container,
                false);
        imageView = viewLayout.findViewById(R.id.item);
        // Glide loads the image for this position into the page's own ImageView, which was just
        // looked up in the newly inflated layout.
        Glide.with(context).load(imageUrlList.get(position)).into(imageView);
        container.addView(viewLayout);
        return viewLayout;
    }

    @Override
    public void destroyItem(final ViewGroup container, final int position, final Object object) {
        if(position!=0) {
            // The page object is cast to RelativeLayout, so truck_item's root must be one or the
            // cast throws.
            container.removeView((RelativeLayout) object);
        }else{
            container.removeView((RelativeLayout) object);
        }
    }
}
