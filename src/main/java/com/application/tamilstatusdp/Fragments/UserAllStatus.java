/*
 * Shows one user's statuses as a paged list, with the user id taken from the fragment arguments.
 * onCreateView wires a RecyclerView, its adapter and a scroll listener. The listener advances
 * currentPage and calls loadNextPage once the user nears the end. loadFirstPage and loadNextPage
 * each check connectivity and then send the request through either the live or the cached service.
 * Their callbacks update the shared isLoading, isLastPage and TOTAL_PAGES flags that the listener
 * reads, and they add or remove the adapter's loading footer. A failure on the first page shows
 * the full error layout with a retry button, while a failure on a later page shows a retry inside
 * the adapter, which calls back into retryPageLoad.
 */
package com.application.tamilstatusdp.Fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.adapter.AllAdapterStatusTextNew;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.utils.PaginationScrollListener;
import com.application.tamilstatusdp.utils.UserStatus;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserAllStatus extends Fragment implements PaginationAdapterCallback {

    TextView txtError;
    View homeView;
    RecyclerView rv;
    LinearLayout errorLayout;
    Button btnRetry;
    ProgressBar progressBar;
    LinearLayoutManager linearLayoutManager;
    AllAdapterStatusTextNew adapter;
    LinearLayout nodatalayout;
    private RelativeLayout mainview;
    private LinearLayout mSignInButtonGoogle;

    private static final String TAG = "Home";
    private RetrofitManager retrofitManager;

    private MovieServiceOld movieService,cachedmovieservice;

    private final int PAGE_START = 1;
    /**
     * Set by the scroll listener before a next-page request and cleared when that request gets a
     * response; the listener reads it through isLoading().
     */
    private boolean isLoading = false;
    private boolean isLastPage = false;
    /**
     * Placeholder until the first response replaces it with the server's total_pages value.
     */
    private int TOTAL_PAGES = 1000;
    /**
     * Page number sent with every request; it is raised before each next-page request, so it
     * always names the page being fetched or last fetched.
     */
    public int currentPage = 1;

    String uid="";

    boolean follow=true;


    @Override
    public void onCreate(Bundle bn){
        super.onCreate(bn);
        Bundle bu = getArguments();

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle bn) {

        homeView = inflater.inflate(R.layout.fragment_home_user, container, false);
        Bundle bu = getArguments();
        // Arguments are read directly, so the fragment must be created with a bundle; a missing
        // "uid" becomes the empty string, which is then sent with every request.
        uid = bu.getString("uid","");
        follow = bu.getBoolean("follow");
        // Resets paging when the view is rebuilt, so a recreated view starts again from page 1
        // even if the fragment instance kept a later page.
        currentPage=1;


        // Two services are built: the live one from getRetrofit and the cached one from
        // getCachedRetrofit; each request picks one of them by checking connectivity.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);

        mainview = homeView.findViewById(R.id.mainview);



        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);

        nodatalayout = homeView.findViewById(R.id.nodata_layout);

        // The adapter always receives the live service, whichever service loads the pages.
        adapter = new AllAdapterStatusTextNew(getContext(),true,movieService,2);

        // Registering this fragment lets the adapter's retry control reach retryPageLoad.
        adapter.setCallback(this);
        linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());



        rv.setAdapter(adapter);


        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            public int getTotalPageCount() {
                return TOTAL_PAGES;
            }

            @Override
            public boolean isLastPage() {
                return isLastPage;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            protected void loadMoreItems() {
                // The flag is raised before the page number and the request, so the listener sees
                // a load in progress at once; for example, after page 1 a scroll to the end sets
                // currentPage to 2 and requests page 2.
                isLoading = true;
                currentPage += 1;

                loadNextPage();
            }
        });

        loadFirstPage();


        // A failed first page ended paging; a retry starts it again.
        btnRetry.setOnClickListener(view -> {
            isLastPage = false;
            loadFirstPage();
        });

        return homeView;
    }



    private void loadFirstPage() {


        Log.e(TAG, "loadFirstPage: " + currentPage);




        // Clears any earlier error and shows the progress bar, which matters when this runs from
        // the retry button.
        hideErrorView();

        if (UserStatus.isNetworkConnected(getContext())){
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(@NonNull Call<AllMainStatus> call, @NonNull Response<AllMainStatus> response) {
                    // Got data. Send it to adapter

                    hideErrorView();

                    // -1 means the response had no body
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();
                        isLastPage = true;
                    } else if(fetchTotalPosts(response)==0){
                        nodatalayout.setVisibility(View.VISIBLE);
                        isLastPage = true;
                    }else {

                        List<StatusReadNew> results = fetchResults(response);
                        progressBar.setVisibility(View.GONE);
                        adapter.addAll(results);
                        TOTAL_PAGES = fetchTotalPages(response);
                        // The first page compares with <=, so with currentPage 1 and TOTAL_PAGES 1
                        // a footer is still added and paging stays open.
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllMainStatus> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }else {
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(@NonNull Call<AllMainStatus> call, @NonNull Response<AllMainStatus> response) {
                    // Got data. Send it to adapter

                    hideErrorView();

                    // The cached branch has no zero-posts case, so an empty cached result goes to
                    // the else branch and adds an empty list.
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();
                        isLastPage = true;
                    } else {
                        List<StatusReadNew> results = fetchResults(response);
                        progressBar.setVisibility(View.GONE);
                        adapter.addAll(results);
                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) adapter.addLoadingFooter();
                        else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(@NonNull Call<AllMainStatus> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }



    }


    /**
     * Builds the live request for page currentPage of user uid; the request is only sent when the
     * caller enqueues it.
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {

        return movieService.getUserStaus(currentPage, uid);
    }

    private Call<AllMainStatus> callTopRatedMoviesApiCached() {

        return cachedmovieservice.getUserStaus(currentPage, uid);
    }



    /**
     * The throwable is ignored, so every failure shows the same fixed text.
     */
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }

    // Helpers -------------------------------------------------------------------------------------

    private List<StatusReadNew> fetchResults(Response<AllMainStatus> response) {
        // Assumes a non-null body; both loaders call this only after fetchTotalPosts has ruled out
        // -1.
        AllMainStatus topRatedMovies = response.body();
        return topRatedMovies.getResults();
    }

    private int fetchTotalPages(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        return topRatedMovies.getTotal_pages();
    }

    /**
     * Doubles as the body check: -1 stands for a missing body, and any other value is the server's
     * total_posts.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();

        if(topRatedMovies==null)
        {
            return -1;
        }else
        return topRatedMovies.getTotal_posts();
    }

    private void showErrorView(Throwable throwable) {

        // Acts only while the error layout is hidden, so a second error does not overwrite the
        // text already shown.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    private void displayErrorView() {

        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText("Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.");
        }
    }

    private void hideErrorView() {
        // The progress bar comes back only when an error was actually showing; otherwise the
        // visibility of both views is left unchanged.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void retryPageLoad() {
        // Reloads the same page, because currentPage was already raised before the failed request.
        loadNextPage();
    }

    private void loadNextPage() {
        Log.e(TAG, "loadNextPage: " + currentPage);

        if (UserStatus.isNetworkConnected(getContext())){

            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(@NonNull Call<AllMainStatus> call, @NonNull Response<AllMainStatus> response) {
                    // The footer is removed before new items are added, so the results follow the
                    // last real row; it is added back below if more pages remain.
                    adapter.removeLoadingFooter();
                    isLoading = false;

                    // An error reply has no body: it shows the error and ends paging, as on page 1.
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();
                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew> results = fetchResults(response);
                    adapter.addAll(results);

                    TOTAL_PAGES = fetchTotalPages(response);
                    // Later pages compare with a strict <; for example, with TOTAL_PAGES 5 and
                    // currentPage 5 no footer is added and isLastPage becomes true.
                    if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                }

                @Override
                public void onFailure(@NonNull Call<AllMainStatus> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    // A later-page failure keeps the rows already loaded and shows the retry
                    // inside the adapter instead of the full error layout.
                    adapter.showRetry(true, fetchErrorMessage(t));
                }
            });
        }else {

            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(@NonNull Call<AllMainStatus> call, @NonNull Response<AllMainStatus> response) {
                    adapter.removeLoadingFooter();
                    isLoading = false;

                    // Same handling as the live branch, using the response from the cached
                    // service.
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();
                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew> results = fetchResults(response);
                    adapter.addAll(results);

                    TOTAL_PAGES = fetchTotalPages(response);
                    if (currentPage < TOTAL_PAGES) adapter.addLoadingFooter();
                    else isLastPage = true;
                }

                @Override
                public void onFailure(@NonNull Call<AllMainStatus> call, @NonNull Throwable t) {
                    t.printStackTrace();
                    adapter.showRetry(true, fetchErrorMessage(t));
                }
            });
        }



    }

}
