/*
 * Shows a paged feed of status posts fetched through Retrofit, as a one-column list or a
 * two-column grid chosen from the user's saved line setting. onCreateView reads the arguments that
 * pick the following feed, the main feed (cat 0) or a category feed, and builds a live and a
 * cached service. setSingleline or setDoubleline then wires an adapter, a layout manager and a
 * scroll listener, and loads page 1. Scrolling advances currentPage and calls loadNextPage, and
 * each response gets native-ad markers inserted before it reaches the adapter. The paging fields
 * and the static lines value are shared by every callback, and requests go to the cached service
 * whenever UserStatus reports no network.
 */
package com.application.tamilstatusdp.Fragments;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.adapter.AllAdapterStatusDPGrid;
import com.application.tamilstatusdp.adapter.AllAdapterStatusTextNew;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.utils.PaginationScrollListener;
import com.application.tamilstatusdp.utils.UserStatus;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainImageNew  extends Fragment implements PaginationAdapterCallback  {
    private RetrofitManager retrofitManager;
    /**
     * movieService is built from getRetrofit and is used when UserStatus reports a network;
     * cachedmovieservice is built from getCachedRetrofit and is used otherwise. Only movieService
     * is passed to the adapters.
     */
    private MovieServiceOld movieService,  cachedmovieservice;

    RecyclerView rv;
    ProgressBar progressBar;
    AllAdapterStatusDPGrid  adaptergrid;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    AllAdapterStatusTextNew adapter;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    View homeView;
    private RelativeLayout mainview;
    private LinearLayout mSignInButtonGoogle;
    /**
     * View-type codes that the grid span lookup compares against adapter.getItemViewType, so they
     * must agree with what the adapters return. NATIVEAD is also the type given to the ad markers
     * inserted into each page.
     */
    public final int ITEM = 0;
    public final int LOADING = 1;
    public final int ITEMIMAGE = 2;
    public final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;

    /**
     * Static, so every instance of this fragment reads and writes the same value; 1 selects the
     * list path and 2 the grid path in every load callback.
     */
    public static int lines = 1;

    /**
     * Paging state read by the scroll listeners and updated by the load callbacks. TOTAL_PAGES
     * starts at 10000 and is overwritten from total_pages after each response that has a body.
     */
    private int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10000;
    public int currentPage = PAGE_START;
    /**
     * 0 requests the main image feed, and any other value is sent as the category id; followfeed
     * overrides both when true.
     */
    int cat;
    boolean followfeed = false;

    private static final String TAG = "Home";


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        homeView = inflater.inflate(R.layout.fragment_home_image, container, false);

        // Both values come from the fragment arguments, so the fragment expects to be created with
        // a Bundle set.
        Bundle args = getArguments();
        followfeed =  args.getBoolean("followfeed", false);
        Log.e("Follow Feed", ""+followfeed);
        cat =  args.getInt("cat", 0);

        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);
        mainview = ((RelativeLayout) homeView.findViewById(R.id.mainview));
        rv = ((RecyclerView) homeView.findViewById(R.id.main_recycler));
        progressBar = ((ProgressBar) homeView.findViewById(R.id.main_progress));
        errorLayout = ((LinearLayout) homeView.findViewById(R.id.error_layout));
        btnRetry = ((Button) homeView.findViewById(R.id.error_btn_retry));
        txtError = ((TextView) homeView.findViewById(R.id.error_txt_cause));

        // If getLine returns neither 1 nor 2, no adapter or scroll listener is set and no page is
        // loaded, and lines keeps whatever value it already held.
        if(UserStatus.getLine(getContext()) == 1){
            lines = 1;
            setSingleline();
        }
         else if(UserStatus.getLine(getContext()) == 2){
            lines = 2;
            setDoubleline();
        }

        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A failed first page ended paging; a retry starts it again.
                isLastPage = false;
                loadFirstPage();
            }
        });
        return homeView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }
    /**
     * Rebuilds the grid from page 1: it resets paging, installs a new grid adapter and scroll
     * listener, then starts loadFirstPage. The listener is added with addOnScrollListener, which
     * adds to any listener the RecyclerView already has.
     */
    public void setDoubleline(){
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        // The adapter receives this fragment through setCallback, which is how retryPageLoad below
        // gets called.
        adaptergrid = new AllAdapterStatusDPGrid(getContext(), true, movieService, lines);

        adaptergrid.setCallback(this);

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        // Posts, images and videos take one of the two columns, while the loading footer and
        // native ads span both columns, so an ad always starts on a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(adaptergrid.getItemViewType(position)){
                    case ITEM:
                        return 1;
                    case LOADING:
                        return 2;
                    case ITEMIMAGE:
                        return 1;
                    case ITEMVIDEO:
                        return 1;
                    case NATIVEAD:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adaptergrid);

        // loadMoreItems flags the load, advances currentPage and then fetches it, so the request
        // uses the new page number. While isLoading or isLastPage is true, the listener is told
        // not to load more.
        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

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
        });
        // Runs last, after the adapter is attached, because the response callback adds results to
        // adaptergrid.
        loadFirstPage();

    }
    /**
     * List counterpart of setDoubleline: a vertical LinearLayoutManager with the text adapter,
     * followed by a load of page 1.
     */
    public void setSingleline(){
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adapter = new AllAdapterStatusTextNew(getContext(), true, movieService, 0 );

        adapter.setCallback(this);

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);

        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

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
        });
        loadFirstPage();

    }

    /**
     * Same setup as setSingleline but without a load. loadFirstPage calls it when a live response
     * arrives and adapter is still null.
     */
    public void initSingleline(){
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adapter = new AllAdapterStatusTextNew(getContext(), true, movieService, 0 );

        adapter.setCallback(this);

        linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);

        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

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
        });

    }

    /**
     * Grid counterpart of initSingleline, which loadFirstPage calls when lines is 2 and
     * adaptergrid is null.
     */
    public void initDoubleline(){
        currentPage = PAGE_START;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adaptergrid = new AllAdapterStatusDPGrid(getContext(), true, movieService, lines);

        adaptergrid.setCallback(this);

        gridLayoutManager = new GridLayoutManager(getContext(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch(adaptergrid.getItemViewType(position)){
                    case ITEM:
                        return 1;
                    case LOADING:
                        return 2;
                    case ITEMIMAGE:
                        return 1;
                    case ITEMVIDEO:
                        return 1;
                    case NATIVEAD:
                        return 2;
                    default:
                        return -1;
                }
            }
        });
        rv.setLayoutManager(gridLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adaptergrid);

        rv.addOnScrollListener(new PaginationScrollListener(gridLayoutManager) {
            @Override
            protected void loadMoreItems() {
                isLoading = true;
                currentPage += 1;
                loadNextPage();
            }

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
        });


    }


    /**
     * Fetches page currentPage and fills an empty feed. A failure here shows the full-screen error
     * layout instead of a footer retry. The live call is used when UserStatus reports a network
     * and the cached call otherwise; both callbacks then follow the same steps.
     */
    private void loadFirstPage() {
        Log.e(TAG, "loadFirstPage: " + currentPage);
        // Hides an earlier error and, through hideErrorView, shows the progress bar again before
        // the request is queued.
        hideErrorView();
        if(UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    // Got data. Send it to adapter

                    hideErrorView();

                    // A response without a body counts as a failure: the error layout is shown and
                    // isLastPage stops the scroll listener until Retry clears it.
                    if(fetchTotalPosts(response) == -1){
                        displayErrorView();
                        isLastPage = true;
                    }
                    else {

                        // Creates the adapter for the current line mode if none exists yet, so the
                        // addAll and addLoadingFooter calls below have a target.
                        if ((lines == 1) && (adapter == null)) {
                            initSingleline();
                        }

                        if ((lines == 2) && (adaptergrid == null)) {
                            initDoubleline();
                        }


                        List<StatusReadNew> results = new ArrayList<StatusReadNew>();
                        if (lines == 1) {
                            results = fetchResultsSingleLine(response);
                        }

                        else if (lines == 2) {
                            results = fetchResultsDoubleLine(response);
                        }

                        progressBar.setVisibility(View.GONE);
                        if(lines == 1) {
                            adapter.addAll(results);
                        }
                        else if(lines == 2) {
                            adaptergrid.addAll(results);
                        }

                        // The server's total_pages replaces the running count on every page, so
                        // later responses can change where paging stops.
                        TOTAL_PAGES = fetchTotalPages(response);

                        // With total_pages 3, pages 1 to 3 each end with a loading footer;
                        // scrolling then requests page 4, and the response for page 4 sets
                        // isLastPage.
                        if (currentPage <= TOTAL_PAGES){
                            if(lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if(lines == 2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }

                        else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    // showErrorView only acts while the layout is GONE, so a repeated failure does
                    // not restart the shake animation.
                    showErrorView(t);
                }
            });
        }

        else {


            // Offline path. Unlike the live path, it does not create a missing adapter, so it
            // relies on setSingleline or setDoubleline having created one first.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    // Got data. Send it to adapter
                    hideErrorView();
                    if(fetchTotalPosts(response) == -1){
                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        List<StatusReadNew> results = new ArrayList<StatusReadNew>();
                        if (lines == 1) {

                            results = fetchResultsSingleLine(response);
                        }

                        else if (lines == 2) {
                            results = fetchResultsDoubleLine(response);
                        }

                        progressBar.setVisibility(View.GONE);
                        if(lines == 1) {
                            adapter.addAll(results);
                        }
                        else if(lines == 2) {
                            adaptergrid.addAll(results);
                        }



                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if(lines == 1) {
                                adapter.addLoadingFooter();
                            }
                            else if(lines == 2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });

        }
    }

    /**
     * Extracts the posts from the response and inserts an ad item at every ninth position.
     */
    private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {
        // Called only after fetchTotalPosts has confirmed a body. The ads are added to the list
        // returned by getResults, and that same list is returned.
        AllMainStatus topRatedMovies = response.body();
        List<StatusReadNew> topRatedMoviess = topRatedMovies.getResults();
        // The loop bound is re-read after each insert, because the list grows. For 20 posts, ads
        // go in at indexes 9 and 18 and the loop stops at 27 > 22. That leaves 9 posts before the
        // first ad and 8 between ads. An empty list gets no ads, and exactly 9 posts get one ad at
        // the end.
        for(int i = 0; i <= topRatedMoviess.size(); i = i + 9){
            if(i != 0)
            { topRatedMoviess.add(i, new StatusReadNew(NATIVEAD));}
        }
        return topRatedMoviess;
    }

    /**
     * Grid version of the ad insertion. Ads are spaced more widely, and the gap grows with each
     * ad; d and even are local, so the spacing starts over on every page.
     */
    private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        List<StatusReadNew> topRatedMoviess = topRatedMovies.getResults();
        boolean even = false;
        int d = 0;
        // The step is 14 + d, and d grows by 1 and then 2 alternately after each insert. Ads
        // therefore land at indexes 14, 29, 46, 64, 84 and so on, with 14, 14, 16 and 17 posts
        // before each of the first four ads.
        for(int i = 0; i <= topRatedMoviess.size(); i = i + 14 + d){
            if(i != 0)
            { topRatedMoviess.add(i, new StatusReadNew(NATIVEAD));
            if(even){
                d+=2;
                even = false;
            }
            else {
                d+=1;
                even = true;
            }

            }

        }

        return topRatedMoviess;
    }

    /**
     * Reads the body without a null check, so it is only called after fetchTotalPosts has returned
     * a value other than -1.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();

            return topRatedMovies.getTotal_pages();

    }
    /**
     * Returns -1 when Retrofit gives no body, as it does for non-2xx responses. Every callback
     * uses that value to mean the page failed.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        if(topRatedMovies == null) return -1;
        else return topRatedMovies.getTotal_posts();

    }


    /**
     * Full-screen error for a failed call. It also hides the progress bar, which hideErrorView
     * turns back on at the next first-page load.
     */
    private void showErrorView(Throwable throwable) {

        if(errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Acts only when the layout is VISIBLE, so calling it with no error shown leaves the progress
     * bar as it is.
     */
    private void hideErrorView() {
        if(errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }

    }
    /**
     * Attaches the shake animation to the error image each time the error layout is shown.
     */
    public void AnimateError(){
        Animation shakeAnimation = AnimationUtils.loadAnimation(errorLayout.getContext(), R.anim.shake);
        ImageView im = homeView.findViewById(R.id.errImage);
        im.setAnimation(shakeAnimation);
    }
    /**
     * Displays Error Message
     */
    private void displayErrorView() {
        if(errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);
            // fetchErrorMessage ignores its argument, so a new empty Throwable is enough to get
            // the shared message for a response with no body.
            Throwable t = new Throwable();
            txtError.setText(fetchErrorMessage(t));
        }
    }

    /**
     * @param throwable the failure; the same generic message is returned for any error
     * @return the error message shown to the user
     */
    private String fetchErrorMessage(Throwable throwable) {
        // The same text appears in the full-screen error layout and in the adapters' retry footer.
        String errorMsg =  "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n" +
                " Server Not Responding!! " +
                "Please try after some time.";
        return errorMsg;
    }

    /**
     * Fetches the page that loadMoreItems has already advanced to, and appends it after the posts
     * already shown. It uses the live or cached service by the same network test as loadFirstPage.
     */
    private void loadNextPage() {
        Log.e(TAG, "loadNextPage: " + currentPage);

        if(UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    // The footer is removed before the new results are appended, so the results
                    // follow the last post and not the footer.
                    if (lines == 1) adapter.removeLoadingFooter();
                    if (lines == 2) adaptergrid.removeLoadingFooter();
                    // Clearing isLoading lets the scroll listener start the next page. Only a
                    // response clears it; on failure it stays true until a retry succeeds.
                    isLoading = false;
                    // A response without a body replaces the feed view with the full-screen error
                    // and ends paging.
                    if(fetchTotalPosts(response) == -1){
                        displayErrorView();
                        isLastPage = true;
                    }
                    else {

                        List<StatusReadNew> results = new ArrayList<StatusReadNew>();
                        if (lines == 1) {
                            results = fetchResultsSingleLine(response);

                        } else if (lines == 2) {
                            results = fetchResultsDoubleLine(response);
                        }

                        if (lines == 1) {
                            adapter.addAll(results);
                        } else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            } else if (lines == 2) {
                                adaptergrid.addLoadingFooter();
                            }
                        } else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    // Failure is shown as a retry inside the footer, and the posts already loaded
                    // stay visible. currentPage is not rolled back, so a retry requests the same
                    // page.
                    if (lines == 1) {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    } else if (lines == 2) {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }

                }
            });
        }

        else {

            // Offline path, with the same steps as the live path but using the cached service.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    if (lines == 1) adapter.removeLoadingFooter();
                    if (lines == 2) adaptergrid.removeLoadingFooter();
                    isLoading = false;

                    if(fetchTotalPosts(response) == -1){
                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        List<StatusReadNew> results = new ArrayList<>();
                        if (lines == 1) {
                            results = fetchResultsSingleLine(response);

                        } else if (lines == 2) {
                            results = fetchResultsDoubleLine(response);
                        }

                        if (lines == 1) {
                            adapter.addAll(results);
                        } else if (lines == 2) {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES) {
                            if (lines == 1) {
                                adapter.addLoadingFooter();
                            } else if (lines == 2) {
                                adaptergrid.addLoadingFooter();
                            }
                        } else isLastPage = true;
                    }
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    if (lines == 1) {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    } else if (lines == 2) {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }

                }
            });

        }
    }

    /**
     * Builds the live request for currentPage. followfeed takes priority over cat, and the user id
     * is sent when it is not empty; otherwise the variant without an id is used. Every branch
     * sends the key from UserStatus.
     */
    private retrofit2.Call<AllMainStatus> callTopRatedMoviesApi() {
        if(followfeed)
        {
            Log.e("UID",UserStatus.getUid(getContext()));
            return movieService.getUserFollowingStaus(currentPage, UserStatus.getUid(getContext()), UserStatus.getKey(getContext()));
        }
        else if(cat == 0) {
            if (!UserStatus.getUid(getContext()).equals(""))
                return movieService.getMainImagesUserUid(currentPage, UserStatus.getUid(getContext()), UserStatus.getKey(getContext()));
            else
                return movieService.getMainImagesUser(currentPage, UserStatus.getKey(getContext()));
        }
        else {
            // The constant 2 is passed unchanged to both category requests.
            if (!UserStatus.getUid(getContext()).equals(""))
                return movieService.getCatStatusUserUid(currentPage, 2, cat, UserStatus.getUid(getContext()), UserStatus.getKey(getContext()));
            else
                return movieService.getCatStatusUser(currentPage, 2,cat, UserStatus.getKey(getContext()));
        }
    }

    /**
     * Cached counterpart of callTopRatedMoviesApi. Only the following feed sends the user id; the
     * main and category requests send just currentPage and the key.
     */
    private retrofit2.Call<AllMainStatus> callTopRatedMoviesApiCached() {

        if(followfeed)
        {
            return cachedmovieservice.getUserFollowingStaus(currentPage, UserStatus.getUid(getContext()), UserStatus.getKey(getContext()));
        }
        else if(cat == 0) {
            return cachedmovieservice.getMainImagesUser(currentPage, UserStatus.getKey(getContext()));

        }
        else {

            return cachedmovieservice.getCatStatusUser(currentPage, 2, cat, UserStatus.getKey(getContext()));
        }

    }


    /**
     * Reports true whenever ConnectivityManager returns any active network entry.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        return networkInfo != null;
    }

    /**
     * Entry point from PaginationAdapterCallback, for the adapters' footer retry. It reloads
     * currentPage, which still holds the page that failed.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();
    }

}
