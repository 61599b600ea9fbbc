/*
 * Shows a bottom-sheet dialog listing the categories cached in the local database in three
 * staggered columns, and reports the tapped one to the CategoryCallback given at construction
 * before closing. setupDialog inflates the content, then initFireBase finds the views and fills
 * the adapter; that order is required because initFireBase reads contentView. No network request
 * is made, so an empty local table gives an empty sheet.
 */
package com.application.tamilstatusdp.Fragments;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.adapter.AllCatAdapter;
import com.application.tamilstatusdp.models.Category;
import com.application.tamilstatusdp.utils.CategoryCallback;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class BottomSheetCat extends BottomSheetDialogFragment  {

    private static final String TAG = "Category";
    int cat;
    String catname, catimage;
    AllCatAdapter adapter;
    CategoryCallback callback;
    ProgressBar progressBar;
    DataBaseHelper dataBaseHelper;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    View contentView;
    RecyclerView rv;
    GridLayoutManager gridLayoutManager;
    List<Category> catItemsList = new ArrayList<>();

    /**
     * The callback is held from construction; each tap in the grid sends it the category's id,
     * name and image.
     */
    public BottomSheetCat(CategoryCallback callback) {
        this.callback = callback;
    }

    /**
     * Must run after contentView is inflated. It loads catItemsList from the database and gives
     * the same list to the adapter, so tap positions match it.
     */
    public void initFireBase() {
        dataBaseHelper = new DataBaseHelper(getActivity());
        rv = contentView.findViewById(R.id.trend_recycler);
        progressBar = contentView.findViewById(R.id.main_progress);
        errorLayout = contentView.findViewById(R.id.error_layout);
        btnRetry = contentView.findViewById(R.id.error_btn_retry);
        txtError = contentView.findViewById(R.id.error_txt_cause);
        adapter = new AllCatAdapter(getContext());
        dataBaseHelper = new DataBaseHelper(getActivity());

        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);

        rv.setLayoutManager(mStaggeredGridLayoutManager);
        rv.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rv.setAdapter(adapter);

        catItemsList = dataBaseHelper.getMainGridItems();

        adapter.addAll(catItemsList);
    }

    @Override
    public void setupDialog(Dialog dialog, int style) {

        super.setupDialog(dialog, style);

        contentView = View.inflate(getContext(), R.layout.fragment_modal_bottomsheet_cat, null);

        dialog.setContentView(contentView);
        getArguments();
        initFireBase();

        rv.addOnItemTouchListener(new AllCatAdapter.RecyclerTouchListener(getContext(), rv, new AllCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // position indexes catItemsList, the list passed to the adapter in initFireBase,
                // and the sheet closes right after the callback returns.
                callback.getCategory(catItemsList.get(position).getId(), catItemsList.get(position).getName(), catItemsList.get(position).getImage());
                dismiss();
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
    }
}
