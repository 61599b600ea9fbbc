/*
 * Mirrors AllCatAdapter for DynCat items, with the same item_cat layout and CatHolder, the same
 * placeholder image loading, and an addAll that appends with a range insert. Its ClickListener and
 * RecyclerTouchListener add nothing to AllCatAdapter's; they only give this adapter's callers
 * names of their own.
 */
package com.application.tamilstatusdp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.models.DynCat;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The dynamic categories (links to web pages and apps): each one's image and name.
 */
public class AllDnyCatAdapter extends RecyclerView.Adapter<AllCatAdapter.CatHolder> {
    private final Context context;
    private final List<DynCat> categories = new ArrayList<>();

    public AllDnyCatAdapter(Context context) {
        this.context = context;
    }

    public void addAll(List<DynCat> list) {
        int start = categories.size();
        categories.addAll(list);
        // With 10 items present, adding 4 notifies positions 10 to 13 only.
        notifyItemRangeInserted(start, list.size());
    }

    @Override
    public AllCatAdapter.CatHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AllCatAdapter.CatHolder(LayoutInflater.from(context).inflate(R.layout.item_cat, parent, false));
    }

    @Override
    public void onBindViewHolder(AllCatAdapter.CatHolder holder, int position) {
        DynCat category = categories.get(position);
        holder.name.setText(category.getName());
        new GlideImageLoader(holder.image).loadSimple(category.getImage(),
                new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Extending keeps this interface assignable where AllCatAdapter.ClickListener is expected, so
     * the inherited touch handling can call it.
     */
    public interface ClickListener extends AllCatAdapter.ClickListener {
    }

    /** The category grid's tap listener. */
    public static class RecyclerTouchListener extends AllCatAdapter.RecyclerTouchListener {
        /**
         * Only narrows the listener type to this adapter's interface; all the touch handling is
         * inherited.
         */
        public RecyclerTouchListener(Context context, RecyclerView recyclerView, ClickListener clickListener) {
            super(context, recyclerView, clickListener);
        }
    }
}
