/*
 * Binds a growing list of Category items to item_cat rows and loads each image through
 * GlideImageLoader, with the placeholder shown while loading and on failure. RecyclerTouchListener
 * is attached to the RecyclerView apart from the adapter and reports taps and long presses, with
 * the row's position, through ClickListener. The dynamic category adapter reuses that listener
 * along with CatHolder.
 */
package com.application.tamilstatusdp.adapter;

import android.content.Context;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.models.Category;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The category grid: each category's image with its name under it.
 */
public class AllCatAdapter extends RecyclerView.Adapter<AllCatAdapter.CatHolder> {
    private final Context context;
    private final List<Category> categories = new ArrayList<>();

    public AllCatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends rather than replaces and notifies only the new range: 10 items followed by 5 more
     * gives notifyItemRangeInserted(10, 5).
     */
    public void addAll(List<Category> list) {
        int start = categories.size();
        categories.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public CatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CatHolder(LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(CatHolder holder, int position) {
        Category category = categories.get(position);
        holder.name.setText(category.getName());
        new GlideImageLoader(holder.image).loadSimple(category.getImage(),
                new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Package-private so that AllDnyCatAdapter, in the same package, can build and bind the same
     * holder.
     */
    static class CatHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView name;

        CatHolder(View view) {
            super(view);
            image = view.findViewById(R.id.catimage);
            name = view.findViewById(R.id.catname);
        }
    }

    /**
     * position is the touched child's adapter position, which RecyclerView reports as NO_POSITION
     * (-1) for a child that has none.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Turns RecyclerView touches into tap and long-press callbacks carrying the touched child and
     * its position.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
        private final GestureDetector gestureDetector;
        private final ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes the detector's onTouchEvent return true on the lift of
                    // a single tap, which is how onInterceptTouchEvent tells a tap from other
                    // touches.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            // Every event goes to the detector, including down and move, so it can follow the
            // gesture; onClick fires only for the event that completes a tap over a child.
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Returning false never takes the gesture, so scrolling and the rows' own views still
            // get every touch.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }
}
