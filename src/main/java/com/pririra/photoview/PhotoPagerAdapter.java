/*
 * Pager adapter that serves pre-inflated page views. When a page is instantiated, it loads that
 * page's URL into the PhotoView inside it with Glide. The page count follows the views list, while
 * images is read at the same position, so the two lists passed to setData must be the same length.
 */
package com.pririra.photoview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.pririra.personal.R;

import java.util.List;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {


    private final String TAG = getClass().getName();
    private List<View> views;
    private List<String> images;
    private Context context;

    public PhotoPagerAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<View> views, List<String> images){
        this.views = views;
        this.images = images;
    }

    @Override
    public int getCount() {
        // Before setData is called, the pager sees zero pages.
        if (views != null) {
            return views.size();
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The page view itself is returned as the key, which is why isViewFromObject compares by
        // identity.
        container.addView(views.get(position), 0);
        Log.d(TAG,"images.size=" + images.size());

        Glide.with(context).load(images.get(position)).crossFade().into((PhotoView) views.get(position).findViewById(R.id.item_pic_image));

        return views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {

        // POSITION_NONE makes every notifyDataSetChanged call recreate all pages, which reloads
        // each image.
        return POSITION_NONE;
    }
}
