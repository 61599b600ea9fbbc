/*
 * Shows a paged feed of status posts in either a one-column list or a two-column grid, and, when
 * asked by its arguments, a strip of up to three categories and a strip of dynamic links above it.
 * onCreateView reads the arguments bundle and the stored line setting, then calls setSingleline or
 * setDoubleline, which resets the paging state, attaches an adapter and a scroll listener, and
 * loads page one. After that, each scroll to the end calls loadNextPage, and callTopRatedMoviesApi
 * picks the service overload from cat, premium and type. The live Retrofit service is used when
 * UserStatus reports a network, and the cached one otherwise. All callbacks share currentPage,
 * isLoading, isLastPage and TOTAL_PAGES, and they use the static lines to choose whether results
 * go to adapter or adaptergrid.
 */
package com.application.tamilstatusdp.oldfragmentsupdte;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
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

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.CatPostNew;
import com.application.tamilstatusdp.DashBoard;
import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.adapter.AllCatHomeAdapter;
import com.application.tamilstatusdp.adapter.AllDnyCatAdapter;
import com.application.tamilstatusdp.adapter.AllDnyHomeCatAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.AllCat;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.Category;
import com.application.tamilstatusdp.models.DynCat;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.oldadapterupdate.OldAdapterGridUpdated;
import com.application.tamilstatusdp.oldadapterupdate.OldAdapterUpdated;
import com.application.tamilstatusdp.utils.PaginationScrollListener;
import com.application.tamilstatusdp.utils.UserStatus;
import com.application.tamilstatusdp.web.WebActivity;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements PaginationAdapterCallback so that the list and grid adapters, which receive this
 * fragment through setCallback, can ask for a failed page again through retryPageLoad.
 */
public  class OldImageOwn extends Fragment implements PaginationAdapterCallback {

    private static final String TAG = "Home";
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    DataBaseHelper dataBaseHelper;

    /**
     * Filled from the arguments bundle in onCreateView; callTopRatedMoviesApi treats 0 in cat or
     * type as "leave that argument out" and branches on premium being 3.
     */
    int cat,premium,type;
    boolean followfeed=false,trend=false;
    private RelativeLayout mainview;
    private LinearLayout mSignInButtonGoogle;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    OldAdapterUpdated adapter;
    OldAdapterGridUpdated adaptergrid;
    /**
     * Static, so every instance of this fragment shares it; it is set from UserStatus.getLine and
     * decides, in every response callback, whether adapter (1) or adaptergrid (2) is touched.
     */
    public  static int lines=1;
    ProgressBar progressBar;
    RecyclerView rv;
    View homeView;
    private MovieServiceOld movieService;
    private MovieServiceOld cachedmovieservice;
    private RetrofitManager retrofitManager;
    /**
     * These must match the view types the grid adapter returns, because the span lookup switches
     * on them; the ad placeholders added by the fetchResults methods are created with type 4, the
     * value of NATIVEAD.
     */
    public final int ITEM = 0;
    public final int LOADING = 1;
    public final int ITEMIMAGE = 2;
    public final int ITEMVIDEO = 3;
    public final int NATIVEAD = 4;
    /**
     * Paging state shared by the scroll listener and the response callbacks; TOTAL_PAGES keeps its
     * large starting value only until the first response replaces it with the server's
     * total_pages.
     */
    private int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;
    private int TOTAL_PAGES = 10000;
    public int currentPage = 1;
    AllDnyHomeCatAdapter dnyCatAdapter;
    RecyclerView dny_recycler_view;
    AllCatHomeAdapter trendinCatAdapter;
    SimpleArcLoader trending_progress;
    RecyclerView trending_recycler_view;
    RelativeLayout trending_status_card;
    /**
     * catItemsListTrend backs the trending strip and is what its click listener indexes by
     * position, so it must stay in step with the adapter given to trending_recycler_view.
     */
    List<Category> catItemsListTrend = new ArrayList<>();
    List<Category> catItemsList = new ArrayList<>();
    List<DynCat> dynCats = new ArrayList<>();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle b = getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Nothing here handles a null getArguments(), so the fragment must be created with an
        // arguments bundle.
        homeView = inflater.inflate(R.layout.fragment_home_image, container, false);


        Bundle b = getArguments();
        followfeed= b.getBoolean("followfeed",false);
        Log.e("Follow Feed",""+followfeed);
        cat= b.getInt("cat",0);
        premium= b.getInt("premium",0);
        type= b.getInt("type",0);
        trend= b.getBoolean("trend",false);



        // Both services have to exist before setSingleline or setDoubleline runs, because those
        // methods pass movieService to the adapters and then load the first page at once.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);

        mainview = homeView.findViewById(R.id.mainview);
        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);

        // The views above must already be found, since both layout methods use rv and the loading
        // path uses progressBar and errorLayout; a stored line value other than 1 or 2 sets up no
        // adapter and loads nothing.
        if(UserStatus.getLine(getContext()) ==1 )
        {

            lines=1;
            setSingleline();

        }
        else if(UserStatus.getLine(getContext()) ==2)
        {
            lines=2;
            setDoubleline();

        }

        // Only when trend is set are the trending and dynamic strips looked up and filled; without
        // it those view fields stay null.
        if(trend)
        {
            setTrendingCat();
        }


        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failed page ended paging; a retry starts it again.
                isLastPage = false;
                // loadFirstPage requests whatever currentPage holds, which is 1 unless a later
                // page was reached before the error.
                loadFirstPage();
            }
        });
        return homeView;
    }



    /**
     * Same setup as setSingleline but without the load; loadFirstPage calls it from its live
     * response when lines is 1 and no adapter exists yet, so the results have somewhere to go.
     */
    public void initSingleline()
    {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adapter = new OldAdapterUpdated(getContext(), true,movieService,0);

        adapter.setCallback(this);
        linearLayoutManager  = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        // loadMoreItems fires only while isLoading and isLastPage are both false, so the callbacks
        // below must clear isLoading once a page arrives and set isLastPage when paging ends.
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // isLoading goes up first so further scrolling can't start a second request, and
                // currentPage is raised before loadNextPage because the call builders read
                // currentPage directly.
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
     * Resets paging to page 1, puts a new vertical list adapter on rv and loads the first page;
     * onCreateView calls it when the stored line setting is 1.
     */
    public void setSingleline()
    {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adapter = new OldAdapterUpdated(getContext(), true,movieService,0);

        adapter.setCallback(this);
        linearLayoutManager  = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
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
     * Two-column version of setSingleline: resets paging, puts a new grid adapter on rv and loads
     * the first page.
     */
    public void setDoubleline()
    {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adaptergrid = new OldAdapterGridUpdated(getContext(), true,movieService,lines);

        adaptergrid.setCallback(this);
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        // Post, image and video cells take one of the two columns, while the loading footer and ad
        // placeholders take the whole row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adaptergrid.getItemViewType(position)) {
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
        loadFirstPage();
    }

    /**
     * Grid setup without the load, called from loadFirstPage's live response when lines is 2 and
     * adaptergrid is still null.
     */
    public void initDoubleline()
    {

        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;
        TOTAL_PAGES = 10000;
        currentPage = PAGE_START;

        adaptergrid = new OldAdapterGridUpdated(getContext(), true,movieService,lines);

        adaptergrid.setCallback(this);
        gridLayoutManager = new GridLayoutManager(getContext(),2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (adaptergrid.getItemViewType(position)) {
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
     * Loads the page held in currentPage and puts it into the current adapter; on success it also
     * adds a loading footer or marks the last page, which decides whether scrolling asks for more.
     */
    private void loadFirstPage() {
        Log.e(TAG, "loadFirstPage: " + currentPage);

        // To ensure list is visible when retry button in error view is clicked
        hideErrorView();
        // With a network the live service is called; without one the cached Retrofit instance
        // answers instead.
        if( UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    hideErrorView();
                    // Got data. Send it to adapter


                    int totalposts= fetchTotalPosts(response);
                    // fetchTotalPosts returns -1 for a null body, which Retrofit gives for non-2xx
                    // responses; paging is then stopped until the retry button clears isLastPage.
                    if (totalposts == -1)
                    {

                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        // Only this live branch builds a missing adapter; the cached branch below
                        // assumes setSingleline or setDoubleline already made one.
                        if(lines==1 && adapter==null)
                        {
                            initSingleline();
                        }
                        else if(lines==2 && adaptergrid==null)
                        {
                            initDoubleline();
                        }


                        List<StatusReadNew> results=new ArrayList<>();

                        // The fetchResults calls must come after the -1 check, because they read
                        // the body without a null test.
                        if (lines==1) {
                            results=fetchResultsSingleLine(response);
                        }
                        else if (lines==2) {
                            results=fetchResultsDoubleLine(response);
                        }


                        // Hides the spinner that hideErrorView may have shown during a retry.
                        progressBar.setVisibility(View.GONE);
                        if(lines==1)
                        {
                            adapter.addAll(results);
                        }
                        else if(lines==2)
                        {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        // The first page compares with <=, so even a total of 1 gets a footer: 1
                        // <= 1 adds it, and the later request for page 2 then sets isLastPage
                        // because 2 < 1 fails.
                        if (currentPage <= TOTAL_PAGES)
                        {
                            if(lines==1)
                            {
                                adapter.addLoadingFooter();
                            }
                            else if(lines==2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }


                    }


                }
                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
        else
        {
            // Cached path: same handling as the live branch above, except that a missing adapter
            // is not created here.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    hideErrorView();
                    // Got data. Send it to adapter


                    int totalposts= fetchTotalPosts(response);
                    if (totalposts == -1)
                    {

                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        List<StatusReadNew> results=new ArrayList<>();

                        if (lines==1) {
                            results=fetchResultsSingleLine(response);
                        }
                        else if (lines==2) {
                            results=fetchResultsDoubleLine(response);
                        }


                        progressBar.setVisibility(View.GONE);
                        if(lines==1)
                        {
                            adapter.addAll(results);
                        }
                        else if(lines==2)
                        {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage <= TOTAL_PAGES)
                        {
                            if(lines==1)
                            {
                                adapter.addLoadingFooter();
                            }
                            else if(lines==2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }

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
     * Same as the cached branch of loadFirstPage, always using the cached service whatever the
     * network state.
     */
    private void loadFirstPageCached() {
        Log.e(TAG, "loadFirstPage: " + currentPage);

        // To ensure list is visible when retry button in error view is clicked
        hideErrorView();
        callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
            @Override
            public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                hideErrorView();
                // Got data. Send it to adapter


                int totalposts= fetchTotalPosts(response);
                if (totalposts == -1)
                {

                    displayErrorView();
                    isLastPage = true;
                }
                else {
                    List<StatusReadNew> results=new ArrayList<>();

                    if (lines==1) {
                        results=fetchResultsSingleLine(response);
                    }
                    else if (lines==2) {
                        results=fetchResultsDoubleLine(response);
                    }


                    progressBar.setVisibility(View.GONE);
                    if(lines==1)
                    {
                        adapter.addAll(results);
                    }
                    else if(lines==2)
                    {
                        adaptergrid.addAll(results);
                    }

                    TOTAL_PAGES = fetchTotalPages(response);
                    if (currentPage <= TOTAL_PAGES)
                    {
                        if(lines==1)
                        {
                            adapter.addLoadingFooter();
                        }
                        else if(lines==2) {
                            adaptergrid.addLoadingFooter();
                        }
                    }
                    else {
                        isLastPage = true;
                    }

                }


            }
            @Override
            public void onFailure(Call<AllMainStatus> call, Throwable t) {
                t.printStackTrace();
                showErrorView(t);
            }
        });
    }


    /**
     * Called by an adapter after a failed next page; currentPage was already raised by
     * loadMoreItems, so the same page is requested again.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();
    }



    /**
     * Fetches currentPage after loadMoreItems has raised it and appends the results below the ones
     * already shown.
     */
    private void loadNextPage() {
        Log.e(TAG, "loadNextPage: " + currentPage);
        if( UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    // The footer added by the previous page is taken off before new rows go in, so
                    // it never ends up between pages.
                    if(lines==1)
                    {
                        adapter.removeLoadingFooter();
                    }
                    else if(lines==2)
                    {
                        adaptergrid.removeLoadingFooter();
                    }
                    // Cleared only on a response; on failure isLoading stays true, so scrolling
                    // won't start another request until the adapter's retry goes through
                    // retryPageLoad.
                    isLoading = false;

                    int totalposts= fetchTotalPosts(response);
                    if (totalposts == -1)
                    {

                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        List<StatusReadNew> results=new ArrayList<>();

                        if (lines==1) {
                            results=fetchResultsSingleLine(response);
                        }
                        else if (lines==2) {
                            results=fetchResultsDoubleLine(response);
                        }


                        if(lines==1)
                        {
                            adapter.addAll(results);
                        }
                        else if(lines==2)
                        {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        // Uses < here: with total_pages 3, page 2 gets a footer (2 < 3), and page
                        // 3 sets isLastPage (3 < 3 fails), which stops the scroll listener.
                        if (currentPage < TOTAL_PAGES)
                        {
                            if(lines==1)
                            {
                                adapter.addLoadingFooter();
                            }
                            else if(lines==2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }


                }
                // Failures show a retry row inside the list instead of the full-screen error view,
                // so the rows already loaded stay visible.
                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();

                    if(lines==1)
                    {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }
                    else if(lines==2)
                    {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                }
            });
        }
        else
        {
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    if(lines==1)
                    {
                        adapter.removeLoadingFooter();
                    }
                    else if(lines==2)
                    {
                        adaptergrid.removeLoadingFooter();
                    }
                    isLoading = false;

                    int totalposts= fetchTotalPosts(response);
                    if (totalposts == -1)
                    {

                        displayErrorView();
                        isLastPage = true;
                    }
                    else {
                        List<StatusReadNew> results=new ArrayList<>();

                        if (lines==1) {
                            results=fetchResultsSingleLine(response);
                        }
                        else if (lines==2) {
                            results=fetchResultsDoubleLine(response);
                        }


                        if(lines==1)
                        {
                            adapter.addAll(results);
                        }
                        else if(lines==2)
                        {
                            adaptergrid.addAll(results);
                        }

                        TOTAL_PAGES = fetchTotalPages(response);
                        if (currentPage < TOTAL_PAGES)
                        {
                            if(lines==1)
                            {
                                adapter.addLoadingFooter();
                            }
                            else if(lines==2) {
                                adaptergrid.addLoadingFooter();
                            }
                        }
                        else {
                            isLastPage = true;
                        }
                    }


                }
                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();

                    if(lines==1)
                    {
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }
                    else if(lines==2)
                    {
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                }
            });
        }
    }


    /**
     * Builds the request for currentPage on the live service, picking an overload from three
     * fields: type 0 leaves out the type argument, premium 3 leaves out premium, and cat 0 leaves
     * out the category. For example, type 2, premium 1, cat 5 gives getOwnStatusNew(currentPage,
     * 1, 2, 5).
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {

        if(type==0) {

            // The premium == 0 branch and the final else make the same calls, so only premium 3
            // leads to a different request.
            if(premium==3) {

                if (cat==0) {
                    return movieService.getOwnStatusNew(currentPage);
                }
                else {
                    return movieService.getOwnStatusNewCat(currentPage, cat);
                }


            }
            else  if(premium==0)
            {
                if (cat==0) {
                    return movieService.getOwnStatusNew(currentPage, premium);
                }
                else {
                    return movieService.getOwnStatusNewCat(currentPage, premium, cat);
                }

            }
            else
            {
                if (cat==0) {
                    return movieService.getOwnStatusNew(currentPage, premium);
                }
                else {
                    return movieService.getOwnStatusNewCat(currentPage, premium, cat);
                }


            }

        }
        else
        {

            // With a type set, premium 3 uses the Type-named overloads, and any other premium uses
            // getOwnStatusNew with premium and type, plus cat when it is not 0.
            if(premium==3) {

                if (cat==0) {
                    return movieService.getOwnStatusNewType(currentPage, type);
                }
                else {
                    return movieService.getOwnStatusNewTypeCat(currentPage, type, cat);
                }


            }
            else  if(premium==0)
            {
                if (cat==0) {
                    return movieService.getOwnStatusNew(currentPage, premium, type);
                }
                else {
                    return movieService.getOwnStatusNew(currentPage, premium, type, cat);
                }

            }
            else
            {
                if (cat==0) {
                    return movieService.getOwnStatusNew(currentPage, premium, type);
                }
                else {
                    return movieService.getOwnStatusNew(currentPage, premium, type, cat);
                }


            }

        }



    }
    /**
     * Mirrors callTopRatedMoviesApi branch for branch but builds the call on cachedmovieservice; a
     * change to one selection should be made to both.
     */
    private Call<AllMainStatus> callTopRatedMoviesApiCached() {
        if(type==0) {

            if(premium==3) {

                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNew(currentPage);
                }
                else {
                    return cachedmovieservice.getOwnStatusNewCat(currentPage, cat);
                }


            }
            else  if(premium==0)
            {
                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium);
                }
                else {
                    return cachedmovieservice.getOwnStatusNewCat(currentPage, premium, cat);
                }

            }
            else
            {
                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium);
                }
                else {
                    return cachedmovieservice.getOwnStatusNewCat(currentPage, premium, cat);
                }


            }

        }
        else
        {

            if(premium==3) {

                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNewType(currentPage, type);
                }
                else {
                    return cachedmovieservice.getOwnStatusNewTypeCat(currentPage, type, cat);
                }


            }
            else  if(premium==0)
            {
                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium, type);
                }
                else {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium, type, cat);
                }

            }
            else
            {
                if (cat==0) {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium, type);
                }
                else {
                    return cachedmovieservice.getOwnStatusNew(currentPage, premium, type, cat);
                }


            }

        }
    }


    // Inserts an ad placeholder (view type 4) at every 9th position.
    private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        List<StatusReadNew> results = topRatedMovies.getResults();

        // The bound is read again after each insert because the list grows. For 20 posts, ads go
        // in at 9 and 18 (size becomes 22, and 27 ends the loop), so 9 posts come before the first
        // ad and 8 between ads. A list of exactly 9 gets one ad at the end, and an empty list gets
        // none.
        for(int i =0;i <= results.size();i+=9)
        {
            if(i !=0) {
                results.add(i, new StatusReadNew(4));
            }

        }
        return results;
    }

    // Inserts ad placeholders (view type 4), widening the gap alternately by 1 and 2 so they fill a full grid row.
    private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        List<StatusReadNew> results = topRatedMovies.getResults();
        // This local type hides the field type, so flipping it here has no effect on which request
        // callTopRatedMoviesApi builds.
        boolean type=false;
        // Each step adds 14 plus a growing pos, and pos grows by 1 and 2 in turn: ads land at 14,
        // 29, 46, 64, 84 and so on, stopping once i passes the list size, which counts the ads
        // already inserted.
        for(int i =0, pos=0; i <= results.size();i=i+pos+14)
        {

            if(i !=0) {


                results.add((i), new StatusReadNew(4));
                if(type) {
                    pos = pos + 2;
                    type=false;
                }

                else {
                    pos = pos + 1;
                    type=true;
                }



            }

        }
        return results;
    }


    /**
     * Reads the body without a null check, so it is only called after fetchTotalPosts has ruled
     * out a null body.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        return topRatedMovies.getTotal_pages();



    }
    /**
     * -1 is the sentinel every response callback tests to choose between the error view and adding
     * results.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        AllMainStatus topRatedMovies = response.body();
        if(topRatedMovies==null)
            return -1;
        else
            return topRatedMovies.getTotal_posts();

    }
    /**
     * The category list's size is the count, so an empty list gives 0 and is still handled as a
     * success by loadHomeData.
     */
    private int fetchTotalPostsCat(Response<AllCat> response) {
        AllCat topRatedMovies = response.body();
        if(topRatedMovies==null)
            return -1;
        else
            return topRatedMovies.getCategory().size();
    }
    /**
     * Acts only while the error layout is hidden, so repeated failures neither restart the shake
     * nor rewrite the text; fetchErrorMessage ignores the throwable, so the message is always the
     * same.
     */
    private void showErrorView(Throwable throwable) {

        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);
            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Attaches the shake animation from R.anim to the error image each time the error layout is
     * made visible.
     */
    public void AnimateError()
    {
        Animation animation  = AnimationUtils.loadAnimation(errorLayout.getContext(),R.anim.shake);
        ImageView errImage = homeView.findViewById(R.id.errImage);
        errImage.setAnimation(animation);
    }



    /**
     * Shows the progress bar as it hides the error layout, so a retry shows loading until the
     * response callback hides the bar again.
     */
    private void hideErrorView() {
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Same display as showErrorView for responses without a body; a new Throwable is passed only
     * because fetchErrorMessage takes one.
     */
    private void displayErrorView() {

        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            AnimateError();
            progressBar.setVisibility(View.GONE);
            Throwable throwable = new Throwable();
            txtError.setText(fetchErrorMessage(throwable));



        }
    }
    /**
     * Returns one fixed message whatever throwable is given.
     */
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }





    /**
     * Counts any active network info as connected, without checking its state; the loaders use
     * UserStatus.isNetworkConnected instead.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return (networkInfo != null);
    }

    /**
     * Both helpers read the body without a null test and depend on loadHomeData checking
     * fetchTotalPostsCat first.
     */
    private List<DynCat> fetchDnyCategory(Response<AllCat> response) {
        return response.body().getDnyCategory();
    }
    private List<Category> fetchCategory(Response<AllCat> response) {
        return response.body().getCategory();
    }

    /**
     * Fills the trending strip from DataBaseHelper's stored rows; dataBaseHelper and the strip
     * views are assigned only in setTrendingCat, which must run first.
     */
    private void loadFirstCachedPageCat() {
        catItemsListTrend = dataBaseHelper.getMainGridItemsTrending();
        trendinCatAdapter = new AllCatHomeAdapter(getContext());
        trending_recycler_view.setAdapter(trendinCatAdapter);
        trendinCatAdapter.addAll(catItemsListTrend);
        catItemsList = dataBaseHelper.getMainGridItems();
        trending_status_card.setVisibility(View.VISIBLE);
        trending_recycler_view.setVisibility(View.VISIBLE);
        trending_progress.setVisibility(View.GONE);
    }

    /**
     * Requests the category data once; the live path fills both the dynamic and the trending
     * strips, while the offline path fills only the trending strip and leaves dny_recycler_view as
     * the layout set it.
     */
    private void loadHomeData() {

        hideErrorView();
        if( UserStatus.isNetworkConnected(getContext())) {
            callCat().enqueue(new Callback<AllCat>() {
                @Override
                public void onResponse(Call<AllCat> call, Response<AllCat> response) {
                    hideErrorView();
                    // Got data. Send it to adapter


                    int totalposts= fetchTotalPostsCat(response);
                    // A null body gives -1 and is skipped with no error view, so the strips just
                    // keep their loading state.
                    if (totalposts != -1)
                    {

                        dynCats = fetchDnyCategory(response);
                        if(dynCats.size()>0) {
                            dny_recycler_view.setVisibility(View.VISIBLE);
                            setUpDynamicCat();
                        }else {
                            dny_recycler_view.setVisibility(View.GONE);
                        }

                        catItemsList = fetchCategory(response);

                        setUpTrendingCat();
                    }


                }
                @Override
                public void onFailure(Call<AllCat> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
        else
        {
            // Offline, dynCats keeps its previous value, so the dynamic strip's click listener
            // still indexes the empty list unless an earlier live load filled it.
            callCatCached().enqueue(new Callback<AllCat>() {
                @Override
                public void onResponse(Call<AllCat> call, Response<AllCat> response) {
                    hideErrorView();
                    // Got data. Send it to adapter


                    int totalposts= fetchTotalPostsCat(response);
                    if (totalposts != -1)
                    {

                        catItemsList = fetchCategory(response);

                        setUpTrendingCat();
                    }


                }
                @Override
                public void onFailure(Call<AllCat> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }
    }
    private Call<AllCat> callCat() {
        return movieService.getAllCat();
    }
    private Call<AllCat> callCatCached() {
        return cachedmovieservice.getAllCat();
    }

    /**
     * Looks up the strip views, sets up flex row layouts, starts loadHomeData and attaches the
     * click handlers; the views exist only after onCreateView has inflated homeView.
     */
    public void setTrendingCat()
    {

        trending_status_card = homeView.findViewById(R.id.trending_status_card);
        trending_recycler_view = homeView.findViewById(R.id.trending_recycler_view);
        dny_recycler_view = homeView.findViewById(R.id.dny_recycler_view);
        trending_progress = homeView.findViewById(R.id.trending_progress);

        dataBaseHelper  = new DataBaseHelper(getContext());
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);

        trendinCatAdapter = new AllCatHomeAdapter(getContext());


        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(getContext());
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);


        FlexboxLayoutManager dny_layoutManager = new FlexboxLayoutManager(getContext());
        dny_layoutManager.setFlexDirection(FlexDirection.ROW);
        dny_layoutManager.setJustifyContent(JustifyContent.FLEX_START);




        trending_recycler_view.setLayoutManager(layoutManager);
        trending_recycler_view.setItemAnimator(new DefaultItemAnimator());

        dny_recycler_view.setLayoutManager(dny_layoutManager);
        dny_recycler_view.setItemAnimator(new DefaultItemAnimator());

        {
            loadHomeData();
        }
        // Positions map into catItemsListTrend, the first three categories chosen in
        // setUpTrendingCat, and the chosen category's id goes to CatPostNew under the "cat" extra.
        trending_recycler_view.addOnItemTouchListener(new AllCatHomeAdapter.RecyclerTouchListener(getContext(),
                trending_recycler_view, new AllCatHomeAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                Intent newact = new Intent(getActivity(), CatPostNew.class);

                newact.putExtra("cat",catItemsListTrend.get(position).getId());


                getActivity().startActivity(newact);
            }

            @Override
            public void onLongClick(View view, int position) {



            }
        }));

        dny_recycler_view.addOnItemTouchListener(new AllDnyCatAdapter.RecyclerTouchListener(getContext(),
                dny_recycler_view, new AllDnyCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, final int position) {

                // getWhere picks the target: "in" opens the link in WebActivity, "out" hands it to
                // an ACTION_VIEW intent, and any value containing "intent" is taken, after
                // removing "intent=", as a package name to launch.
                if(dynCats.get(position).getWhere().equals("in")) {

                    Intent newact = new Intent(view.getContext(), WebActivity.class);
                    newact.putExtra("link", dynCats.get(position).getLink());
                    getActivity().startActivity(newact);

                }


                else if(dynCats.get(position).getWhere().equals("out")) {

                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(dynCats.get(position).getLink()));
                    // DashBoard.adshow is set to true on the "out" and "intent" paths only, not on
                    // the "in" path.
                    DashBoard.adshow=true;
                    getActivity().startActivity(browserIntent);

                }
                else if(dynCats.get(position).getWhere().contains("intent")) {

                    DashBoard.adshow=true;
                    startNewActivity(getContext(),dynCats.get(position).getWhere().replace("intent=",""));

                }


            }

            @Override
            public void onLongClick(View view, int position) {



            }
        }));


    }

    /**
     * Starts the package's launch intent if PackageManager has one; for example,
     * "intent=com.example.app" arrives here as "com.example.app".
     */
    public void startNewActivity(Context context, String packagename){
        Intent launchIntnt = context.getPackageManager().getLaunchIntentForPackage(packagename);
        Intent intent = null;
        if(launchIntnt != null){
            intent = launchIntnt;
        }else{
            // App not installed: open its store page instead
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id="+ packagename));
        }
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Builds a new adapter on every call and fills it from the dynCats list set by loadHomeData.
     */
    public void setUpDynamicCat()
    {
        dnyCatAdapter = new AllDnyHomeCatAdapter(getContext());
        dny_recycler_view.setAdapter(dnyCatAdapter);
        dnyCatAdapter.addAll(dynCats);
    }
    /**
     * Posts to the UI thread through the activity and does nothing once the fragment is detached,
     * when getActivity() is null.
     */
    public void setUpTrendingCat()
    {

        if(getActivity() !=null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    trending_status_card.setVisibility(View.VISIBLE);
                    trending_recycler_view.setVisibility(View.VISIBLE);
                    trending_progress.setVisibility(View.GONE);

                    trendinCatAdapter = new AllCatHomeAdapter(getContext());
                    trending_recycler_view.setAdapter(trendinCatAdapter);

                    // Takes at most three categories: 5 gives the first 3, 2 gives both, 0 gives
                    // an empty list; subList is a view of catItemsList, not a copy.
                    catItemsListTrend =catItemsList.subList(0, Math.min(3, catItemsList.size()));
                    trendinCatAdapter.addAll(catItemsListTrend);
                    trendinCatAdapter.notifyDataSetChanged();
                }
            });
        }

    }




}
