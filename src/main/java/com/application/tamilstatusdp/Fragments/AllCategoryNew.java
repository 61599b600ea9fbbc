/*
 * Shows the category home screen: a grid of categories, an optional card of server-defined
 * shortcut tiles, cards that open other screens, and a banner ad. The categories last saved in the
 * local catitem table are shown first, and then a Retrofit request replaces them. When online it
 * uses the live service and also fills the shortcut tiles; when offline it uses the cached service
 * and only refreshes the grid. Each fresh category list is written back to catitem on a background
 * task and then bound to the grid again. Item taps index into catItemsList and dynCats, so those
 * fields must match the lists the two adapters show.
 */
package com.application.tamilstatusdp.Fragments;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.application.tamilstatusdp.CatPostNew;
import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.FragmentActivity;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.adapter.AllCatAdapter;
import com.application.tamilstatusdp.adapter.AllDnyCatAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.customframe.PersonalInfo;
import com.application.tamilstatusdp.models.AllCat;
import com.application.tamilstatusdp.models.Category;
import com.application.tamilstatusdp.models.DynCat;
import com.application.tamilstatusdp.statussaver.WhatsappSaver;
import com.application.tamilstatusdp.utils.UserStatus;
import com.application.tamilstatusdp.web.WebActivity;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.leo.simplearcloader.SimpleArcLoader;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllCategoryNew extends Fragment {

    private static final String TAG = "Category";
    LinearLayout main;
    SimpleArcLoader progressBar;
    SQLiteDatabase db;
    DataBaseHelper dataBaseHelper;
    AllCatAdapter adapter;
    AllDnyCatAdapter dnyCatAdapter;
    LinearLayout errorLayout;
    Button btnRetry;
    TextView txtError;
    RecyclerView rv, rvdny;
    GridLayoutManager gridLayoutManager;
    /**
     * The category list the grid currently shows. The grid tap handler indexes into it by adapter
     * position, so it is replaced whenever the grid adapter is rebuilt.
     */
    List<Category> catItemsList = new ArrayList<>();
    /**
     * The server-defined tiles from the latest live response. It starts empty and is only filled
     * by the online branch; the tile tap handler indexes into it.
     */
    List<DynCat> dynCats = new ArrayList<>();
    private RetrofitManager retrofitManager;
    View homeView, catView;
    /**
     * movieService goes through the plain Retrofit client and cachedmovieservice through the
     * cached one. loadHomeData picks between them by connectivity, and both are built in
     * onCreateView.
     */
    private MovieServiceOld movieService, cachedmovieservice;
    CardView whatsapp, downloader, gallary, dnycard, frame_card;

    public AllCategoryNew() {
        // Required empty public constructor
    }


    // Returns call to get Top Rated Movies.
    private Call<AllCat> callTopRatedMoviesApi() {

        // Request for the full category payload over the live client; it is valid only once
        // onCreateView has created movieService.
        return movieService.getAllCat();
    }

    private Call<AllCat> callTopRatedMoviesApiCached() {

        // The same request as above, made through the cached client for use when there is no
        // network.
        return cachedmovieservice.getAllCat();
    }

    private void showErrorView(Throwable throwable) {
    }

    public void hideErrorView() {
    }

    // Returns the message displayed to the user on errors.
    private String fetchErrorMessage(Throwable throwable) {
        return "Sorry! Couldn't fetch Posts. \n Might be internet is not available. or \n Server Not Responding!! Please try after some time.";
    }

    /**
     * Fills the grid from the local catitem table so something shows before the network answers.
     * An empty table gives an empty grid.
     */
    private void loadFirstCachedPage() {
        hideErrorView();
        catItemsList = dataBaseHelper.getMainGridItems();
        adapter = new AllCatAdapter(getContext());
        rv.setAdapter(adapter);
        adapter.addAll(catItemsList);

    }

    /**
     * In both branches, a missing body (fetchTotalPosts gives -1) goes to displayErrorView;
     * otherwise the list is saved and shown through addCat. Only the live branch makes main
     * visible and builds the shortcut tiles.
     */
    private void loadHomeData() {
        hideErrorView();
        if (UserStatus.isNetworkConnected(getContext())) {

            callTopRatedMoviesApi().enqueue(new Callback<AllCat>() {
                @Override
                public void onResponse(Call<AllCat> call, Response<AllCat> response) {
                    hideErrorView();
                    // -1 means body() was null, as Retrofit gives for an unsuccessful reply. A
                    // reply with zero categories still counts as success and leaves an empty grid.
                    int totalMovies = fetchTotalPosts(response);
                    if (totalMovies == -1) {
                        displayErrorView();
                    } else {

                        main.setVisibility(View.VISIBLE);
                        dynCats = fetchDnyCategory(response);
                        // The card is hidden rather than built with no tiles, so setUpDynamicCat
                        // only ever sees a non-empty list from here.
                        if (dynCats.size() > 0) {
                            dnycard.setVisibility(View.VISIBLE);
                            setUpDynamicCat();
                        } else {
                            dnycard.setVisibility(View.GONE);
                        }
                        // Assigned before addCat so the tap handler's positions match the list the
                        // new adapter is given.
                        catItemsList = fetchCategory(response);
                        addCat(catItemsList);
                    }
                }

                @Override
                public void onFailure(Call<AllCat> call, Throwable t) {
                    t.printStackTrace();
                    showErrorView(t);
                }
            });
        } else {
            callTopRatedMoviesApiCached().enqueue(new Callback<AllCat>() {
                @Override
                public void onResponse(Call<AllCat> call, Response<AllCat> response) {
                    hideErrorView();
                    int totalMovies = fetchTotalPosts(response);
                    if (totalMovies == -1) {
                        displayErrorView();
                    } else {


                        // Offline, dynCats and the shortcut card are left as they are; only the
                        // category grid is refreshed.
                        catItemsList = fetchCategory(response);
                        addCat(catItemsList);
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


    private void displayErrorView() {
    }

    public void retryPageLoad() {
    }


    /**
     * Returns -1 for a null body, else the category count. Callers use -1 only to decide whether
     * the body can be read at all.
     */
    private int fetchTotalPosts(Response<AllCat> response) {
        AllCat special = response.body();
        if (special == null) {
            return -1;
        } else {
            return special.getCategory().size();
        }
    }

    /**
     * Reads body() without a null check; it is only called after fetchTotalPosts returned a count,
     * which proves the body is present.
     */
    private List<Category> fetchCategory(Response<AllCat> response) {
        AllCat all = response.body();
        return all.getCategory();
    }

    private List<DynCat> fetchDnyCategory(Response<AllCat> response) {
        AllCat all = response.body();
        return all.getDnyCategory();
    }


    /**
     * Replaces the cached categories in three steps: the table is emptied on the calling thread,
     * each item is written on an AsyncTask, and the grid is rebound on the main thread.
     */
    public void addCat(final List<Category> catItems) {
        try {
            db = dataBaseHelper.getWritableDatabase();
            // Clears every row first, so the lookup below finds a row only when the same id
            // appears twice in catItems. For example, ids 4, 7, 4 insert rows 4 and 7, then update
            // row 4 with the later values.
            db.delete("catitem", null, null);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected void onPreExecute() {
                    super.onPreExecute();
                }

                @Override
                protected Void doInBackground(Void... voids) {
                    for (int i = 0; i < catItems.size(); i++) {
                        Category catItem = catItems.get(i);
                        String strSQL = "select *  from catitem where cat= " + catItem.getId();
                        // Reopens the handle if it was closed between the delete and this
                        // background loop.
                        if (!db.isOpen()) {
                            db = dataBaseHelper.getWritableDatabase();
                        }
                        Cursor cursor = db.rawQuery(strSQL, null);
                        if (cursor.moveToFirst()) {

                            ContentValues newValues = new ContentValues();
                            newValues.put("name", catItem.getName());
                            newValues.put("cat", catItem.getId());
                            newValues.put("sort", catItem.getSort());
                            newValues.put("image", catItem.getImage());
                            newValues.put("shareurl", catItem.getShareurl());
                            db.update("catitem", newValues, "cat = " + catItem.getId(), null);
                        } else {
                            ContentValues newValues = new ContentValues();
                            newValues.put("name", catItem.getName());
                            newValues.put("cat", catItem.getId());
                            newValues.put("image", catItem.getImage());
                            newValues.put("sort", catItem.getSort());
                            newValues.put("shareurl", catItem.getShareurl());
                            db.insert("catitem", null, newValues);
                        }
                        // Closed on each pass so a long list does not hold one open cursor per
                        // item.
                        cursor.close();
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    super.onPostExecute(aVoid);
                    // Runs on the main thread after all writes finish. The new adapter gets
                    // catItems, the same list the tap handler reads.
                    adapter = new AllCatAdapter(getContext());
                    rv.setAdapter(adapter);
                    adapter.addAll(catItems);
                }
            }.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        catView = inflater.inflate(R.layout.fragment_allcategory, container, false);
        AdView adView = catView.findViewById(R.id.adView);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        // The banner is made visible only once an ad has actually loaded.
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
                super.onAdLoaded();
            }
        });
        rv = catView.findViewById(R.id.trend_recycler);
        rvdny = catView.findViewById(R.id.dynamic_recycler);
        dnycard = catView.findViewById(R.id.dynamic_card);
        frame_card = catView.findViewById(R.id.frame_card);
        // The helper and both services are created here, before the loads below, because
        // loadFirstCachedPage and loadHomeData use them.
        dataBaseHelper = new DataBaseHelper(getActivity());
        adapter = new AllCatAdapter(getContext());
        dnyCatAdapter = new AllDnyCatAdapter(getContext());
        movieService = new RetrofitManager(getContext()).getRetrofit().create(MovieServiceOld.class);
        cachedmovieservice = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);
        progressBar = catView.findViewById(R.id.main_progress);
        errorLayout = catView.findViewById(R.id.error_layout);
        main = catView.findViewById(R.id.mainView);
        btnRetry = catView.findViewById(R.id.error_btn_retry);
        txtError = catView.findViewById(R.id.error_txt_cause);
        whatsapp = catView.findViewById(R.id.whatsapp);
        downloader = catView.findViewById(R.id.nowatermark);
        gallary = catView.findViewById(R.id.gallary);

        whatsapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), WhatsappSaver.class);
                startActivity(intent);
            }
        });
        downloader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FragmentActivity.class);
                intent.putExtra("which", 2);
                startActivity(intent);
            }
        });
        gallary.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), FragmentActivity.class);
                intent.putExtra("which", 1);
                startActivity(intent);
            }
        });
        whatsapp.setOnClickListener((view) -> {
            Intent i = new Intent(getContext(), WhatsappSaver.class);
            startActivity(i);
        });

        // Four vertical staggered columns for the category grid.
        StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        new GridLayoutManager(getContext(), 3);
        rv.setLayoutManager(mStaggeredGridLayoutManager);
        rv.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());

        rv.setAdapter(adapter);
        // Cached rows come first for an immediate grid, then the network request, whose result
        // replaces them asynchronously.
        loadFirstCachedPage();
        loadHomeData();
        frame_card.setOnClickListener((view) -> {
            Intent i = new Intent(getContext(), PersonalInfo.class);
            startActivity(i);
            getActivity().overridePendingTransition(R.anim.in_from_bottom, R.anim.out_to_top);
        });
        rv.addOnItemTouchListener(new AllCatAdapter.RecyclerTouchListener(getContext(), rv, new AllCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent i = new Intent(getActivity(), CatPostNew.class);
                // Passes the tapped category's id to CatPostNew as the cat extra.
                i.putExtra("cat", catItemsList.get(position).getId());
                getActivity().startActivity(i);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        rvdny.addOnItemTouchListener(new AllDnyCatAdapter.RecyclerTouchListener(getContext(), rv, new AllDnyCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // where selects the action. in opens the link inside WebActivity, out hands it to
                // an external viewer, and a value containing intent launches the app named after
                // intent=, so intent=com.example.app gives com.example.app. Any other value does
                // nothing.
                if (dynCats.get(position).getWhere().equals("in")) {
                    Intent i = new Intent(view.getContext(), WebActivity.class);
                    i.putExtra("link", dynCats.get(position).getLink());
                    getActivity().startActivity(i);
                } else if (dynCats.get(position).getWhere().equals("out")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(dynCats.get(position).getLink()));
                    getActivity().startActivity(i);
                } else if (dynCats.get(position).getWhere().contains("intent")) {

                    startNewActivity(getContext(), dynCats.get(position).getWhere().replace("intent=", ""));
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        return catView;
    }

    /**
     * Picks the layout from the tile count n. If n is divisible by 5, two columns are used, where
     * positions 0, 5, 10 and so on take one column and all others span both. Otherwise, divisible
     * by 3 gives three columns, even gives two, and anything else a vertical list. For example, 6
     * tiles give 3 columns, 4 give 2 and 7 give a list.
     */
    public void setUpDynamicCat() {
        dnyCatAdapter = new AllDnyCatAdapter(getContext());
        GridLayoutManager dyngridLayoutManager = new GridLayoutManager(getContext(), 2);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        if (dynCats.size() % 5 == 0) {
            dyngridLayoutManager = new GridLayoutManager(getContext(), 2);
            dyngridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position % 5 == 0) {
                        return 1;
                    } else {
                        return 2;
                    }
                }
            });
        } else if (dynCats.size() % 3 == 0) {
            dyngridLayoutManager = new GridLayoutManager(getContext(), 3);
        } else if (dynCats.size() % 2 == 0) {
            dyngridLayoutManager = new GridLayoutManager(getContext(), 2);
        } else {
            linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        }
        // A single tile always uses the vertical list.
        if (dynCats.size() == 1) {
            rvdny.setLayoutManager(linearLayoutManager);
        } else {
            rvdny.setLayoutManager(dyngridLayoutManager);
        }

        rvdny.setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator());
        rvdny.setAdapter(dnyCatAdapter);
        dnyCatAdapter.addAll(dynCats);

    }

    /**
     * Launches the installed app for packageName. getLaunchIntentForPackage returns null when no
     * such app has a launch entry, and then the app's store page is opened through a market: URI
     * instead.
     */
    public void startNewActivity(Context context, String packageName) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (intent == null) {
            // Bring user to the market or let them choose an app?
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("market://details?id=" + packageName));
        }
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
