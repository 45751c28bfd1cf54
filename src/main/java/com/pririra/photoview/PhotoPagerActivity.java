/*
 * Full-screen image viewer. onCreate reads the URL list, title and start index from the launching
 * intent, inflates one page view per URL, hands both lists to a PhotoPagerAdapter and moves to the
 * start index. A page-change listener keeps the "n/total" counter in step with the shown page, and
 * the close icon finishes the activity. The views and images lists must stay the same length,
 * because the adapter reads both at the same page position.
 */
package com.pririra.photoview;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pririra.personal.R;

import java.util.ArrayList;
import java.util.List;

public class PhotoPagerActivity extends Activity implements View.OnClickListener{

    private final String TAG = getClass().getName();
    private ViewPager photoVP;
    private List<View> views = new ArrayList<>();
    private TextView current_pos_text;
    private Context context;
    private PhotoPagerAdapter photoPagerAdapter;
    private List<String> images = new ArrayList<>();
    private ImageView close_image;
    private static PhotoPagerActivity instance;
    private TextView imageTitle_text;
    private View imageTitle_line;

    public static synchronized PhotoPagerActivity getInstance() {
        if (null == instance) {
            instance = new PhotoPagerActivity();
        }
        return instance;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_pager);

        context = this;

        photoVP = findViewById(R.id.photoVP);
        current_pos_text = findViewById(R.id.current_pos_text);
        close_image = findViewById(R.id.close_image);
        imageTitle_text = findViewById(R.id.imageTitle_text);
        imageTitle_line = findViewById(R.id.imageTitle_line);

        // The imageList extra is required here, because images.size() is called on the next line
        // with no null check.
        images = this.getIntent().getStringArrayListExtra("imageList");
        // The counter always starts at 1. For 5 images and index 2, it reads 1/5 until setCurView
        // selects page 2, which fires onPageSelected and shows 3/5.
        current_pos_text.setText("1/" + images.size());
        String imageTitle = getIntent().getStringExtra("imageTitle");
        imageTitle_text.setText(imageTitle);
        int pos = getIntent().getIntExtra("index", 0);

        // Inflates one page per URL, so views.get(i) shows images.get(i).
        for (int i = 0; i < images.size(); i++) {
            initItem();
        }

        photoPagerAdapter = new PhotoPagerAdapter(context);
        photoVP.setAdapter(photoPagerAdapter);

        photoPagerAdapter.setData(views, images);
        photoPagerAdapter.notifyDataSetChanged();

        // The listener is attached before setCurView so that moving to the start page also updates
        // the counter.
        photoVP.setOnPageChangeListener(new PageChangeListener());
        setCurView(pos);
        // A null title leaves the divider at its layout default. An empty title hides it, and any
        // other title shows it.
        if (imageTitle != null) {
            if (imageTitle.equals("")) {
                imageTitle_line.setVisibility(View.GONE);
            }else {
                imageTitle_line.setVisibility(View.VISIBLE);
            }
        }
        close_image.setOnClickListener(this);
    }


    /**
     * Appends one page view with no parent. The adapter attaches it to the pager later, in
     * instantiateItem.
     */
    public void initItem(){

        View view = LayoutInflater.from(this).inflate(R.layout.item_image, null);
        views.add(view);
    }

    private void setCurView(int position) {
        // The valid range is 0 to views.size()-1. With 3 pages, an index of -1 or 3 is ignored and
        // the first page stays shown.
        if (position >= 0 && position < views.size()) {
            photoVP.setCurrentItem(position);
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()){
            case R.id.close_image:
                this.dismissView();
                break;

            default:
                break;
        }
    }

    public void dismissView(){
        Log.d(TAG, "finish啊啊啊啊啊");
        finish();
    }


    /**
     * Only onPageSelected does any work. The scroll callbacks are empty.
     */
    private class PageChangeListener implements ViewPager.OnPageChangeListener {


        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            Log.d(TAG, "position=" + position);
            // Converts the zero-based position to a one-based label, so position 0 of 4 reads
            // "1/4".
            current_pos_text.setText((position + 1) + "/"
                    + images.size());
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    }
}
