/*
 * Builds the pages of an intro ViewPager from a list of slide numbers, inflating one layout per
 * number. Slide 1 also loads an image from the stored config into its main image view.
 */
package com.application.tamilstatusdp.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Each list value picks a layout: 1 to 6 map to item_slide_1 to item_slide_6, and any other value
 * keeps the default item_slide_1.
 */
public class IntroAdapter extends PagerAdapter {

    private List<Integer> audioList = new ArrayList<>();
    private Context mContext;

    public IntroAdapter(Context context, List<Integer> aList) {
        this.audioList = aList;
        mContext = context;
    }

    @Override
    public int getCount() {
        return audioList.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View view;
        LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = layoutInflater.inflate(R.layout.item_slide_1, container, false);
        // Unboxes the Integer, so a null entry in the list throws a NullPointerException here.
        switch (audioList.get(position)) {
            case 1:
                view = layoutInflater.inflate(R.layout.item_slide_1, container, false);
                break;
            case 2:
                view = layoutInflater.inflate(R.layout.item_slide_2, container, false);
                break;
            case 3:
                view = layoutInflater.inflate(R.layout.item_slide_3, container, false);
                break;
            case 4:
                view = layoutInflater.inflate(R.layout.item_slide_4, container, false);
                break;
            case 5:
                view = layoutInflater.inflate(R.layout.item_slide_5, container, false);
                break;
            case 6:
                view = layoutInflater.inflate(R.layout.item_slide_6, container, false);
                break;
        }
        if (audioList.get(position) == 1) {
            ImageView mainImg = view.findViewById(R.id.mainimage);

            RequestOptions options = new RequestOptions()
                    .error(R.drawable.welcome)
                    .encodeQuality(100)
                    .priority(Priority.HIGH);
            // Loads the config's ad URL into the slide, falling back to the welcome drawable if
            // loading fails.
            new GlideImageLoader(mainImg)
                    .loadSimpleSplash(UserStatus.getConfig(mContext).getAdurl(), options);
        }
        container.addView(view);
        return view;
    }

    @Override
    public float getPageWidth(int position) {
        // A width of 1 means each page fills the full width of the pager.
        return 1f;
    }


    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE makes notifyDataSetChanged destroy and rebuild every page rather
        // than reuse existing ones.
        return POSITION_NONE;
    }



    /**
     * Overload with the older View-based signature; it casts the container to ViewPager and
     * removes the page the same way.
     */
    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public Parcelable saveState() {
        // Returning null means the adapter saves no state of its own.
        return null;
    }

}
