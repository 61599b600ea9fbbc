/*
 * Backs a RecyclerView feed of status posts that grows page by page. Each entry is shown as a text
 * card, an image card, a video card or a loading footer, chosen by getItemViewType. Rows are added
 * and removed through add, remove, clear and the footer methods, which each notify the
 * RecyclerView of the change. The footer reads the shared retryPageLoad and errorMsg fields to
 * show either a spinner or an error with a retry button. An interstitial ad is loaded as soon as
 * the adapter is built, and a new one is loaded after each shown ad is dismissed.
 */
package com.application.tamilstatusdp.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.budiyev.android.circularprogressbar.CircularProgressBar;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.leo.simplearcloader.SimpleArcLoader;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class HomeFestivalAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder, so each code needs a case in both.
     */
    private static final int ITEM = 0;
    private static final int LOADING = 1;
    private static final int ITEMIMAGE = 2;
    private static final int ITEMVIDEO = 3;

    private Context context;

    private List<StatusReadNew> postResults;
    /**
     * Set by addLoadingFooter and cleared by removeLoadingFooter and clear.
     */
    private boolean isLoadingAdded = false;
    /**
     * When true, the footer row shows the error layout instead of the spinner; it is changed only
     * through showRetry and showEnd.
     */
    private boolean retryPageLoad = false;

    private String errorMsg;
    /**
     * Static, so a single loaded ad is shared by every adapter instance, and whichever instance
     * loads last overwrites it.
     */
    static InterstitialAd interstitial;

    /**
     * Indexed with the same value as pattrens (position % 10), so a text card's tile pattern and
     * background colour always go together.
     */
    private Integer[] mThumbIds = {
            R.color.fbutton_color_turquoise,
            R.color.fbutton_color_pomegranate,
            R.color.fbutton_color_green_sea,
            R.color.fbutton_color_alizarin,
            R.color.fbutton_color_emerald,
            R.color.fbutton_color_pumpkin,
            R.color.fbutton_color_nephritis,
            R.color.fbutton_color_carrot,
            R.color.fbutton_color_peter_river,
            R.color.fbutton_color_sun_flower,
            R.color.fbutton_color_belize_hole,
            R.color.fbutton_color_orange,
            R.color.fbutton_color_amethyst,
            R.color.fbutton_color_wisteria,
            R.color.fbutton_color_wet_asphalt
    };

    private Integer[] pattrens = {
            R.drawable.balloons,
            R.drawable.box,
            R.drawable.brush,
            R.drawable.brush2,
            R.drawable.cross,
            R.drawable.dust,
            R.drawable.heartfilter,
            R.drawable.joke,
            R.drawable.masti,
            R.drawable.phool,
            R.drawable.pyaar
    };

    DataBaseHelper dataBaseHelper;
    private PaginationAdapterCallback mCallback;
    boolean all;

    /**
     * Starting the ad load here means each new adapter asks for another interstitial. The context
     * must be an Activity for displayInterstitial to work.
     */
    public HomeFestivalAdapter(Context context, boolean all) {
        this.context = context;
        this.all = all;
        dataBaseHelper = new DataBaseHelper(context);
        postResults = new ArrayList<>();
        loadInterAd();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v1;
        switch (viewType) {
            case ITEM:
                v1 = inflater.inflate(R.layout.post_content_text_home, parent, false);
                viewHolder = new TextFeed(v1);
                break;
            case ITEMIMAGE:
                v1 = inflater.inflate(R.layout.home_view, parent, false);
                viewHolder = new MovieVH(v1);
                break;
            case ITEMVIDEO:
                v1 = inflater.inflate(R.layout.home_view_video, parent, false);
                viewHolder = new VideoView(v1);
                break;
            case LOADING:
                View v2 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v2);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Runs for every row, including the footer, so the category lookup below also happens for
        // the loading row.
        final StatusReadNew srn = postResults.get(position);
        String catname = null;
        try {
            // If the lookup throws, catname stays null and the card's name field is given null.
            catname = dataBaseHelper.getCatName(srn.getCat());
        } catch (SQLException e) {
            e.printStackTrace();
        }
        switch (getItemViewType(position)) {
            case ITEM:
                final TextFeed textView = (TextFeed) holder;
                // Only indices 0 to 9 are used, so pattern and colour repeat every ten rows; for
                // example, position 23 gives in = 3, which selects brush2 and alizarin.
                int in = position % 10;
                BitmapDrawable bitmapDrawable = new BitmapDrawable(BitmapFactory.decodeResource(context.getResources(), pattrens[in]));
                // REPEAT on both axes tiles the small pattern bitmap across the whole card instead
                // of stretching it.
                bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                textView.patterns.setBackgroundDrawable(bitmapDrawable);
                textView.colors.setBackgroundColor(ContextCompat.getColor(context, mThumbIds[in]));

                textView.status.setText(srn.getStatus());
                textView.name.setText(catname);

                // Line count is only known after layout, so clamp to five lines afterwards
                textView.status.post(new Runnable() {
                    @Override
                    public void run() {
                        if (textView.status.getLineCount() > 5) {
                            textView.status.setLines(5);
                        }
                    }
                });
                break;
            case ITEMIMAGE:
                final MovieVH movieVH = (MovieVH) holder;
                movieVH.mMovieTitle.setText(catname);

                RequestOptions options = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .priority(Priority.HIGH);

                // For image posts the status string itself is passed as the image source, and the
                // progress view is handed to the loader with it.
                new GlideImageLoader(movieVH.mPosterImg,
                        movieVH.mProgress).loadSimpleProgress(srn.getStatus(), options);
                break;
            case ITEMVIDEO:
                final VideoView videoView = (VideoView) holder;
                videoView.mMovieTitle.setText(catname);

                RequestOptions optionvideo = new RequestOptions()
                        .placeholder(R.drawable.placeholder)
                        .error(R.drawable.placeholder)
                        .priority(Priority.HIGH);

                // Video cards load their poster from getVimage() rather than from the status
                // string.
                new GlideImageLoader(videoView.mPosterImg,
                        videoView.mProgress).loadSimpleProgress(srn.getVimage(), optionvideo);
                break;
            case LOADING:
                // The loading spinner, or the failed page's error with its retry.
                LoadingVH loading = (LoadingVH) holder;
                // The two visibilities are always opposite, so exactly one of the error layout and
                // the spinner is visible.
                loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
                loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
                loading.mErrorTxt.setText(errorMsg);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return postResults == null ? 0 : postResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // An entry with a null status becomes the loading footer. Type 2 is an image, type 3 is a
        // video, and any other type falls through to a text card.
        StatusReadNew statusReadNew = postResults.get(position);
        if (statusReadNew.getStatus() == null && statusReadNew.getStatus() == null) {
            return LOADING;
        } else if (statusReadNew.getType() == 2)
            return ITEMIMAGE;
        else if (statusReadNew.getType() == 3) {
            return ITEMVIDEO;
        }
        return ITEM;
    }

    /**
     * Replaces the list reference without any notify call, so the caller has to refresh the
     * RecyclerView itself.
     */
    public void setMovies(List<StatusReadNew> postResults) {
        this.postResults = postResults;
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it bypass the notify
     * calls.
     */
    public List<StatusReadNew> getMovies() {
        return postResults;
    }


    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * Appends to the end and reports the insert at the new last index.
     */
    public void add(StatusReadNew status) {
        postResults.add(status);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * Adds items one at a time, so each item sends its own insert notification.
     */
    public void addAll(List<StatusReadNew> postResults) {
        for (StatusReadNew status : postResults) {
            add(status);
        }
    }

    /**
     * indexOf uses equals, so with duplicate entries only the first match is removed. An item that
     * is not present is ignored.
     */
    public void remove(StatusReadNew status) {
        int position = postResults.indexOf(status);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Removes from the front one item at a time, sending a removal at index 0 each time, until the
     * list is empty.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    public void addLoadingFooter() {
        isLoadingAdded = true;
        // The footer is a default-constructed entry, which is recognised in getItemViewType by its
        // null status.
        add(new StatusReadNew());
    }

    /**
     * Assumes the footer is the last item. On an empty list, getItem(-1) throws an
     * IndexOutOfBoundsException.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;

        int position = postResults.size() - 1;
        StatusReadNew status = getItem(position);

        if (status != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }


    public StatusReadNew getItem(int position) {
        return postResults.get(position);
    }

    /**
     * Refreshes the last row, which must be the footer. A null errorMsg keeps the previous
     * message. Setting the field after the notify still works, because the rebind runs on the next
     * layout pass.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Same effect as showRetry: it toggles the footer's error layout and optionally replaces the
     * message.
     */
    public void showEnd(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }


    /**
     * Does nothing until an ad has loaded. The cast throws if the adapter was built with a context
     * that is not an Activity.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity) context);
        }
    }

    /**
     * Holder for image cards; it finds the title, poster and progress views by id in home_view.
     */
    protected class MovieVH extends RecyclerView.ViewHolder {
        private TextView mMovieTitle;
        private ImageView mPosterImg;
        private CircularProgressBar mProgress;

        public MovieVH(View itemView) {
            super(itemView);

            mMovieTitle = itemView.findViewById(R.id.name);
            mPosterImg = itemView.findViewById(R.id.image);
            mProgress = itemView.findViewById(R.id.movie_progress);
        }
    }


    /**
     * Holder for video cards; it looks up the same ids as MovieVH, but in the home_view_video
     * layout.
     */
    protected class VideoView extends RecyclerView.ViewHolder {
        private TextView mMovieTitle;
        private ImageView mPosterImg;
        private CircularProgressBar mProgress;

        public VideoView(View itemView) {
            super(itemView);

            mMovieTitle = itemView.findViewById(R.id.name);
            mPosterImg = itemView.findViewById(R.id.image);
            mProgress = itemView.findViewById(R.id.movie_progress);
        }
    }

    /**
     * Holder for text cards: status text, category name, the pattern layer, the colour layer and
     * the card wrapper.
     */
    protected class TextFeed extends RecyclerView.ViewHolder {
        private TextView status;
        private TextView name;
        private LinearLayout patterns;
        private FrameLayout colors;
        CardView mainClick;

        public TextFeed(View v) {
            super(v);
            status = v.findViewById(R.id.full_text);
            name = v.findViewById(R.id.name);
            patterns = v.findViewById(R.id.pattern);
            colors = v.findViewById(R.id.colors);
            mainClick = v.findViewById(R.id.bodyWrapper);

        }
    }

    protected class ImageFeed extends RecyclerView.ViewHolder {
        private TextView userName;
        private TextView userStatus;
        private ImageView profileView;
        private ImageView mainImage;
        private ProgressBar mProgress;
        private TextView postType;
        private TextView postTime;
        private TextView postSeen;
        private ImageView animationView, shareAnimView, favAnimView;
        private ImageView report;

        public ImageFeed(View view) {
            super(view);

            userName = view.findViewById(R.id.user_name);
            userStatus = view.findViewById(R.id.user_status);
            profileView = view.findViewById(R.id.user_image);
            mainImage = view.findViewById(R.id.image);
            mProgress = view.findViewById(R.id.progressBar);
            animationView = view.findViewById(R.id.likeView);
            shareAnimView = view.findViewById(R.id.shareView);
            favAnimView = view.findViewById(R.id.favView);

            report = view.findViewById(R.id.card_option_button);

        }

    }

    /**
     * Footer holder; both the retry button and the whole error layout route to onClick.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private SimpleArcLoader mProgressBar;
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;

        public LoadingVH(View itemView) {
            super(itemView);

            mProgressBar = itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);

            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            int id = view.getId();
            if (id == R.id.loadmore_errorlayout || id == R.id.loadmore_retry) {
                // Switches the footer back to the spinner before asking for the page again.
                showRetry(false, null);
                retryPageLoad();
            }
        }

        void retryPageLoad() {

        }
    }

    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Reports taps and long presses on child rows, with their adapter positions, to a
     * ClickListener.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {

        private GestureDetector gestureDetector;
        private ClickListener clickListener;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // getChildAdapterPosition can return RecyclerView.NO_POSITION (-1) for a
                        // child that is being removed.
                        clickListener.onLongClick(child, recyclerView.getChildAdapterPosition(child));
                    }
                }
            });
        }

        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {

            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child != null && clickListener != null && gestureDetector.onTouchEvent(e)) {
                clickListener.onClick(child, rv.getChildAdapterPosition(child));
            }
            // Always returning false means the RecyclerView never takes over the gesture, so
            // scrolling and child touches keep working.
            return false;
        }

        @Override
        public void onTouchEvent(RecyclerView rv, MotionEvent e) {
        }

        @Override
        public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        }
    }

    private static final String BASE_URL_IMG = "https://image.tmdb.org/t/p/w150";

    /**
     * Loads an interstitial using the ad-unit id from resources and stores it in the static field.
     * It is cleared when loading fails, when showing fails or after dismissal; only dismissal
     * starts a new load.
     */
    public void loadInterAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(context, context.getResources().getString(R.string.AdmobInterstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        Log.d("ADS", loadAdError.toString());
                        interstitial = null;
                    }

                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        HomeFestivalAdapter.interstitial = interstitialAd;
                        Log.i("ADS", "onAdLoaded");
                        interstitial.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdClicked() {
                                Log.d("ADS", "Ad was clicked.");
                            }

                            @Override
                            public void onAdDismissedFullScreenContent() {
                                Log.d("ADS", "Ad dismissed fullscreen content.");
                                // Cleared before reloading, so displayInterstitial does nothing
                                // until the next ad arrives.
                                interstitial = null;
                                loadInterAd();
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                Log.e("ADS", "Ad failed to show fullscreen content.");
                                // No reload is started here, so after a failed show no ad is
                                // available until loadInterAd is called again.
                                interstitial = null;
                            }

                            @Override
                            public void onAdImpression() {
                                Log.d("ADS", "Ad recorded an impression.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                Log.d("ADS", "Ad showed fullscreen content.");
                            }
                        });
                    }
                });
    }
}
