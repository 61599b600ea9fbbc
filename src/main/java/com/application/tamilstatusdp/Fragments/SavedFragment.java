/*
 * Shows status items saved in the local database in a vertical RecyclerView. onCreateView binds
 * the views and calls setSingleline, which attaches a fresh AllAdapterStatusTextNew and loads all
 * saved entries from DataBaseHelper in one pass; the retry button runs that load again. No network
 * request is made for the list itself; the Retrofit service is only handed to the adapter.
 */
package com.application.tamilstatusdp.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.adapter.AllAdapterStatusTextNew;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.StatusReadNew;

import java.util.ArrayList;
import java.util.List;

public class SavedFragment extends Fragment {
    private static final String TAG = "Home";
    private RelativeLayout mainview;
    View homeView;
    RecyclerView rv;
    ProgressBar progressBar;
    AllAdapterStatusTextNew adapter;
    int cat = 0;
    public static int lines = 1;
    MovieServiceOld movieService;
    LinearLayoutManager linearLayoutManager;
    LinearLayout errorLayout, nodatalayout;
    Button btnRetry;
    TextView txtError;
    private LinearLayout mSignInButtonGoogle;
    public final int ITEM = 0;
    public final int LOADING = 1;
    public final int ITEMIMAGE = 2;
    public final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;
    private int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10000;
    public int currentPage = PAGE_START;
    DataBaseHelper dataBaseHelper;

    public SavedFragment() {
        // Required empty public constructor
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,

                             Bundle savedInstanceState) {

        homeView = inflater.inflate(R.layout.fragment_home_saved, container, false);
        // Built here so it can be passed into the adapter.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);

        mainview = homeView.findViewById(R.id.mainview);
        nodatalayout = homeView.findViewById(R.id.nodata_layout);
        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);

        // Must run after the views are bound, because it sets up rv and loadFirstPage uses
        // progressBar, errorLayout and nodatalayout.
        setSingleline();

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadFirstPage();

            }
        });
        return homeView;
    }

    public void setSingleline() {

        // Each call makes a new adapter, so items added earlier are dropped.
        adapter = new AllAdapterStatusTextNew(getContext(), true, movieService, 3);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        // Loads the data right after the adapter is attached, so the saved list shows as soon as
        // the view is created.
        loadFirstPage();


    }

    private void loadFirstPage() {
        hideErrorView();
        dataBaseHelper = new DataBaseHelper(getContext());
        List<StatusReadNew> movieList = new ArrayList<StatusReadNew>();
        // Reads the database synchronously on the calling thread and replaces the empty list made
        // just above.
        movieList = dataBaseHelper.getSaved();
        if(movieList.size()==0)
        {nodatalayout.setVisibility(View.VISIBLE);}
        // Hides the spinner whether or not anything was found, including right after hideErrorView
        // has just shown it.
        progressBar.setVisibility(View.GONE);
        adapter.addAll(movieList);

    }

    private void hideErrorView() {
        // Acts only when the error layout is visible: it hides that layout and shows the progress
        // bar; otherwise nothing changes.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);

            progressBar.setVisibility(View.VISIBLE);
        }
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Treats any active network as connected, without checking whether it can reach the
        // internet.
        return cm.getActiveNetworkInfo() != null;
    }

}
