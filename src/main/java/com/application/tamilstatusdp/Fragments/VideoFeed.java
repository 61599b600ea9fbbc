/*
 * Shows a paged feed of video statuses in a RecyclerView, as a single-column list or a two-column
 * grid chosen by UserStatus.getLine. onCreateView reads the cat, uid and ads arguments, builds a
 * live and a cached MovieServiceOld, finds the views, and then setSingleline or setDoubleline
 * resets the paging state, installs an adapter and a PaginationScrollListener, and calls
 * loadFirstPage. Each request goes through the live service when the network is up and the cached
 * one otherwise. Native ad rows are spliced into each response before it is appended, and
 * total_pages decides whether a loading footer is added or paging stops. A failed first page shows
 * the error layout with a retry button, while a failed later page shows the adapter's retry row,
 * which calls back into retryPageLoad.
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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class VideoFeed extends Fragment implements PaginationAdapterCallback {

    /**
     * Built in onCreateView from RetrofitManager.getRetrofit(). It is used when
     * UserStatus.isNetworkConnected reports a connection, and it is also handed to whichever
     * adapter gets created.
     */
    private MovieServiceOld movieService ;
    /**
     * Built from getCachedRetrofit(). Requests go through it instead of movieService whenever
     * isNetworkConnected returns false.
     */
    private MovieServiceOld cachedmovieservice ;

    /**
     * onCreateView creates only the adapter matching lines and leaves the other null, which is why
     * every callback branches on lines before touching either one.
     */
    AllAdapterStatusTextNew adapter;
    AllAdapterStatusDPGrid adaptergrid;
    GridLayoutManager gridLayoutManager;
    LinearLayoutManager linearLayoutManager;
    RecyclerView rv;
    ProgressBar progressBar;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;

    /**
     * View-type codes. The grid's span lookup matches on these same literal numbers, and NATIVEAD
     * marks the ad rows that the fetchResults methods insert.
     */
    public final int ITEM=0,LOADING=1,ITEMIMAGE=2,ITEMVIDEO=3,NATIVEAD=4;


    private static final String TAG = "Home";

    View homeView;

    private int PAGE_START = 1;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    /**
     * Page count reported to the scroll listener. Every response with a body replaces it with
     * total_pages, so this initial value only holds until the first one.
     */
    private int TOTAL_PAGES = 10000;
    /**
     * Page number sent with every request. Both layout setups reset it to 1, and it is raised only
     * in loadMoreItems, before loadNextPage reads it.
     */
    public int currentPage = 1;
    private LinearLayout mSignInButtonGoogle;

    private RetrofitManager retrofitManager;

    /**
     * Static, so the value is shared by every VideoFeed instance. onCreateView sets it to 1 for
     * the list adapter or 2 for the grid adapter, and every response callback reads it to choose
     * the adapter and the ad spacing.
     */
    public static int lines = 1;
    boolean ads;
    private RelativeLayout mainview;

    /**
     * Read from the arguments in onCreateView; a non-empty uid takes precedence over cat when the
     * endpoint is chosen.
     */
    int cat = 0;
    String uid = "";
    public VideoFeed() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getArguments();
    }
    /**
     * Builds the Retrofit call for the videos of the current page.
     * The same call serves pagination, as {@link #currentPage}
     * is incremented by {@link PaginationScrollListener} to load the next page.
     */
    private Call<AllMainStatus> callTopRatedMoviesApi() {
        // Order of checks: a user id selects that user's videos whatever cat is. Otherwise cat 0
        // selects the general feed and any other value selects that category, both filtered by the
        // language from UserStatus.getLang.
        if (!uid.equals("")) {

            return movieService.getUserVideo(
                    currentPage, uid
            );

        } else if (cat == 0) {
            return movieService.getVideo(
                    currentPage,UserStatus.getLang(getContext())
            );

        } else {

            return movieService.getCatVideo(
                    currentPage, cat,UserStatus.getLang(getContext())
            );
        }
    }

    /**
     * Makes the same endpoint choice as callTopRatedMoviesApi but on cachedmovieservice; both load
     * methods use it when the device reports no network connection.
     */
    private Call<AllMainStatus> callTopRatedMoviesApiCached() {
        if (!uid.equals("")) {

            return cachedmovieservice.getUserVideo(
                    currentPage, uid
            );

        } else if (cat == 0) {
            return cachedmovieservice.getVideo(
                    currentPage,UserStatus.getLang(getContext())
            );

        } else {

            return cachedmovieservice.getCatVideo(
                    currentPage,cat, UserStatus.getLang(getContext())
            );
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {



        homeView = inflater.inflate(R.layout.fragment_video, container, false);

        // The fragment must be created with an arguments Bundle, because a null getArguments()
        // would throw here. Missing keys fall back to cat 0, an empty uid and ads shown.
        Bundle bundle = getArguments();
        cat = bundle.getInt("cat",0);
        uid = bundle.getString("uid","");
        ads = bundle.getBoolean("ads",true);

        // Both services must exist before the layout setup below, since setSingleline and
        // setDoubleline pass movieService to their adapter and immediately call loadFirstPage.
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);
        mainview = homeView.findViewById(R.id.mainview);
        // The ad view is made visible only once an ad has loaded; with ads false no ad is
        // requested at all.
        if(ads) {
            final AdView adView = homeView.findViewById(R.id.adView);
            Bundle extras = new Bundle();
            extras.putString("max_ad_content_rating", "G");
            AdRequest adRequest = new AdRequest.Builder().build();

            adView.loadAd(adRequest);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    adView.setVisibility(View.VISIBLE);
                    super.onAdLoaded();
                }
            });
        }
        // Views are looked up before the layout setup, because the setups use rv and loadFirstPage
        // toggles the error and progress views.
        rv = homeView.findViewById(R.id.main_recycler);
        progressBar = homeView.findViewById(R.id.main_progress);
        errorLayout = homeView.findViewById(R.id.error_layout);
        btnRetry = homeView.findViewById(R.id.error_btn_retry);
        txtError = homeView.findViewById(R.id.error_txt_cause);

        // getLine picks the layout: 1 gives a vertical list and 2 a two-column grid, and each
        // setup also starts the first page load.
        if(UserStatus.getLine(getContext()) == 1){
            lines = 1;
            setSingleline();


        }else if(UserStatus.getLine(getContext()) == 2) {
            lines = 2;
            setDoubleline();
        }


        btnRetry.setOnClickListener((view) -> {
            // A failed page ended paging; a retry starts it again.
            isLastPage = false;
            // loadFirstPage requests currentPage, which is still 1 when it was the first page that
            // failed, and it hides the full-screen error view on the way in.
            loadFirstPage();


        });

        return homeView;
    }

    /**
     * The adapters call this through PaginationAdapterCallback when their retry row is used.
     * currentPage is not incremented again, because loadMoreItems already advanced it before the
     * failed request.
     */
    @Override
    public void retryPageLoad() {
        loadNextPage();
    }


    /**
     * Sets up the two-column grid: resets paging to page 1, creates AllAdapterStatusDPGrid with
     * lines, installs a span lookup and a scroll listener, then loads the first page.
     */
    public void setDoubleline(){


                PAGE_START = 1;
                isLoading = false;
                isLastPage = false;

                TOTAL_PAGES = 10000;
                currentPage = 1;


                adaptergrid = new AllAdapterStatusDPGrid(getContext(), true, movieService, lines);


                adaptergrid.setCallback(this);
                // Two spans. Item types take one column, so two sit side by side, while ad rows
                // (4) and the loading row (1) take both columns to fill the width.
                gridLayoutManager = new GridLayoutManager(getContext(),2);
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        switch (adaptergrid.getItemViewType(position)) {
                            case 0: // this is your normal row
                            case 2:
                            case 3:
                                return 1;
                            case 4: // this is my full-width row
                            case 1:
                                return 2; // the number of columns you want to span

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
                        // isLoading is set first so that isLoading() reports the request in
                        // flight, and loadNextPage's response callback clears it. currentPage is
                        // advanced before the call because loadNextPage reads it to build the
                        // request.
                        isLoading = true;
                        currentPage++;


                        loadNextPage();

                    }

                    @Override
                    public int getTotalPageCount() {
                        // TOTAL_PAGES is overwritten on each response, so this reports the latest
                        // total_pages.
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
     * Sets up the vertical list with AllAdapterStatusTextNew, using the same reset,
     * scroll-listener wiring and first load as setDoubleline, without a span lookup.
     */
    public void setSingleline(){
        PAGE_START = 1;
        isLoading = false;
        isLastPage = false;

        TOTAL_PAGES = 10000;
        currentPage = 1;


        adapter = new AllAdapterStatusTextNew(getContext(), true, movieService,0);


        adapter.setCallback(this);
        linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        rv.setLayoutManager(linearLayoutManager);
        rv.setItemAnimator(new DefaultItemAnimator());
        rv.setAdapter(adapter);
        rv.addOnScrollListener(new PaginationScrollListener(linearLayoutManager) {
            @Override
            protected void loadMoreItems() {
                // Same ordering as the grid listener: mark loading, advance the page, then request
                // it.
                isLoading = true;
                currentPage++;
                Log.e("I"," am cause " +currentPage);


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

        // load the first page

        loadFirstPage();
    }


    /**
     * @param response extracts the list of {@link StatusReadNew} from response
     * @return the results with a native ad row at every ninth position
     */
    private List<StatusReadNew> fetchResultsSingleLine(Response<AllMainStatus> response) {

        // Inserts into the list that getResults() hands back and returns that same list; callers
        // only reach this after fetchTotalPosts has ruled out a null body. The bound a <= size is
        // rechecked as the list grows. With 20 results, ads go in at 9 and 18 (size 22), and 27
        // ends the loop, so the first ad follows 9 items and the next follows 8. Exactly 9 results
        // put an ad at the end, 8 or fewer get none, and an empty list comes back empty.
        List results = response.body().getResults();
        for(int a = 0; a <= results.size(); a = a + 9) {
            if(a != 0) {
                results.add(a, new StatusReadNew(NATIVEAD));
            }
        }
        return results;
    }
    /**
     * @param response extracts the list of {@link StatusReadNew} from response
     * @return the results with native ad rows inserted at widening intervals
     */
    private List<StatusReadNew> fetchResultsDoubleLine(Response<AllMainStatus> response) {

        // The step is 14 + i, and i grows after each insert by 1 and by 2 in turn as al toggles.
        // On a long page the ads land at 14, 29, 46, 64 and 84, so the gaps are 14, 14, 16, 17 and
        // 19 items. In the two-column grid the first 14 items fill 7 full rows before the
        // full-width ad. Positions restart from zero on every page.
        List results = response.body().getResults();
        boolean al = true;
        int i = 0;
        for(int a = 0; a <= results.size(); a = a + 12 + i + 2) {
            if(a != 0) {
                results.add(a, new StatusReadNew(NATIVEAD));
                if (al) {
                    al = false;
                    i = i + 1 ;
                }else{
                    al = true;
                    i =  i  + 2 ;
                }
            }
        }
        return results;
    }

    /**
     * @param response extracts total number of pages from response
     * @return total number of pages.
     */
    private int fetchTotalPages(Response<AllMainStatus> response) {
        // Needs a non-null body; both load methods call it only after fetchTotalPosts has returned
        // something other than -1.
        return response.body().getTotal_pages();
    }

    /**
     * @param response extracts total number of posts from response
     * @return total number of posts present in API, or -1 if the response has no body.
     */
    private int fetchTotalPosts(Response<AllMainStatus> response) {
        // Retrofit leaves body() null for unsuccessful HTTP responses, and -1 is how the callers
        // detect that case.
        AllMainStatus posstsCount = response.body();
        if (posstsCount == null) {
            return -1;
        } else {
            return posstsCount.getTotal_posts();
        }
    }

    /**
     * @param throwable the failure; it is not inspected
     * @return the generic error message
     */
    private String fetchErrorMessage(Throwable throwable) {
        // The throwable is ignored, so network failures and missing bodies show the same text.
        String errorMsg = "Sorry! Couldn\'t fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";

        return errorMsg;
    }

    /**
     * Shows the error view when a response carries no data.
     */
    private void displayErrorView() {
        // Acts only while the error layout is hidden, so repeated calls change nothing.
        // fetchErrorMessage ignores its argument, so the new Throwable has no effect on the text.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
            Throwable t = new Throwable();
            txtError.setText(fetchErrorMessage(t));
        }
    }


    /**
     * Hiding error view on first page fetch
     */
    private void hideErrorView() {
        // Acts only while the error layout is showing, swapping back to the progress bar; the
        // success callbacks hide the bar again once results are added.
        if (errorLayout.getVisibility() == View.VISIBLE) {
            errorLayout.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loading first page.
     */
    private void loadFirstPage() {
        // To ensure list is visible when retry button in error view is clicked
        hideErrorView();

        Log.e("Video Page :",""+currentPage);

        // Offline, the same request goes to cachedmovieservice instead, and both branches handle
        // the response the same way.
        if (UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    // Got data. Send it to adapter

                    hideErrorView();


                    // A null body shows the full-screen error and sets isLastPage, so isLastPage()
                    // tells the listener paging is over; the retry button clears it again.
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();

                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew> results = new ArrayList<StatusReadNew>();
                    // Ad rows are spliced in according to the layout: every 9 for the list and at
                    // widening gaps for the grid.
                    if(lines ==1){
                        results = fetchResultsSingleLine(response);
                    }else if(lines == 2){
                        results = fetchResultsDoubleLine(response);
                    }
                    progressBar.setVisibility(View.GONE);
                    if(lines ==1){
                        adapter.addAll(results);
                    }else if(lines == 2){
                        adaptergrid.addAll(results);
                    }

                    // The server's total_pages replaces the initial count and feeds both the
                    // footer check below and getTotalPageCount.
                    TOTAL_PAGES = fetchTotalPages(response);

                    if (currentPage <= TOTAL_PAGES){if(lines ==1){ adapter.addLoadingFooter();}else if(lines == 2){adaptergrid.addLoadingFooter();}}
                    else isLastPage = true;
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    // A failed first page shows the full-screen error layout with its retry
                    // button, rather than the adapter's retry row used by loadNextPage.
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        }else {

            // Offline path: identical handling, with the request sent through cachedmovieservice.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                    // Got data. Send it to adapter

                    hideErrorView();


                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();

                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew> results = new ArrayList<StatusReadNew>();
                    if(lines ==1){
                        results = fetchResultsSingleLine(response);
                    }else if(lines == 2){
                        results = fetchResultsDoubleLine(response);
                    }
                    progressBar.setVisibility(View.GONE);
                    if(lines ==1){
                        adapter.addAll(results);
                    }else if(lines == 2){
                        adaptergrid.addAll(results);
                    }

                    TOTAL_PAGES = fetchTotalPages(response);


                    if (currentPage <= TOTAL_PAGES){if(lines ==1){ adapter.addLoadingFooter();}else if(lines == 2){adaptergrid.addLoadingFooter();}}
                    else isLastPage = true;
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
     * @param throwable the failure that caused the error view to be displayed
     */
    private void showErrorView(Throwable throwable) {

        // Guarded like displayErrorView, so a second failure while the error layout is up changes
        // nothing.
        if (errorLayout.getVisibility() == View.GONE) {
            errorLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);

            txtError.setText(fetchErrorMessage(throwable));
        }
    }

    /**
     * Loads the page given by {@link #currentPage} and appends it to the list;
     * on failure the adapter shows a retry row.
     */
    private void loadNextPage() {

        Log.e("Video Page :",""+currentPage);


        // Live or cached service, chosen as in loadFirstPage.
        if (UserStatus.isNetworkConnected(getContext())) {
            callTopRatedMoviesApi().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    // The footer row is removed before the new rows are added, and it is re-added
                    // after them only when more pages remain.
                    if(lines ==1){
                        adapter.removeLoadingFooter();
                    }else if(lines == 2){
                        adaptergrid.removeLoadingFooter();
                    }


                    // Cleared as soon as any response arrives, even one without a body, so
                    // isLoading() stops reporting a load in progress.
                    isLoading = false;


                    // A null body here also shows the full-screen error and ends paging through
                    // isLastPage.
                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();

                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew>results = new ArrayList<StatusReadNew>();
                    if(lines ==1){
                        results = fetchResultsSingleLine(response);
                    }else if(lines == 2){
                        results = fetchResultsDoubleLine(response);
                    }
                    if(lines ==1){
                        adapter.addAll(results);
                    }else if(lines == 2){
                        adaptergrid.addAll(results);
                    }

                    TOTAL_PAGES = fetchTotalPages(response);

                    // Strictly less than: with total_pages 5, pages 2 to 4 re-add the footer and
                    // page 5 sets isLastPage instead.
                    if (currentPage < TOTAL_PAGES){if(lines ==1){ adapter.addLoadingFooter();}else if(lines == 2){adaptergrid.addLoadingFooter();}}
                    else isLastPage = true;
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    // isLoading stays true after a failure, so isLoading() keeps reporting a load
                    // until a response to the retry row's retryPageLoad arrives; currentPage still
                    // names the failed page.
                    t.printStackTrace();

                    if(lines ==1){
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }else if(lines == 2){
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                }
            });


        }else {

            // Offline path: same handling as above, through cachedmovieservice.
            callTopRatedMoviesApiCached().enqueue(new Callback<AllMainStatus>() {
                @Override
                public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {

                    if(lines ==1){
                        adapter.removeLoadingFooter();
                    }else if(lines == 2){
                        adaptergrid.removeLoadingFooter();
                    }


                    isLoading = false;


                    if (fetchTotalPosts(response) == -1) {
                        displayErrorView();

                        isLastPage = true;
                        return;
                    }
                    List<StatusReadNew>results = new ArrayList<StatusReadNew>();
                    if(lines ==1){
                        results = fetchResultsSingleLine(response);
                    }else if(lines == 2){
                        results = fetchResultsDoubleLine(response);
                    }
                    if(lines ==1){
                        adapter.addAll(results);
                    }else if(lines == 2){
                        adaptergrid.addAll(results);
                    }

                    TOTAL_PAGES = fetchTotalPages(response);

                    if (currentPage < TOTAL_PAGES){if(lines ==1){ adapter.addLoadingFooter();}else if(lines == 2){adaptergrid.addLoadingFooter();}}
                    else isLastPage = true;
                }

                @Override
                public void onFailure(Call<AllMainStatus> call, Throwable t) {
                    t.printStackTrace();

                    if(lines ==1){
                        adapter.showRetry(true, fetchErrorMessage(t));
                    }else if(lines == 2){
                        adaptergrid.showRetry(true, fetchErrorMessage(t));
                    }
                }
            });
        }
    }
}
