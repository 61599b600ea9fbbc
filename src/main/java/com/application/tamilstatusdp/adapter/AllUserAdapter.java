/*
 * Shows a paged list of users, each row with a follow toggle, a link to the user's profile and a
 * report button, plus a footer row that shows the next page loading or failing. The footer is a
 * blank UserDetail added to the same list as the users, and getItemViewType tells it apart by its
 * missing name. Follow state is read from and written to the local DataBaseHelper first, and only
 * then sent to the server through MovieServiceOld. Sending a report removes the reported row at
 * once. showRetry and showEnd switch the footer between spinner and error by flipping
 * retryPageLoad and rebinding the last row.
 */
package com.application.tamilstatusdp.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.DataBaseHelper;
import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.UserProfile;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.models.UserDetail;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.PaginationAdapterCallback;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Priority;
import com.bumptech.glide.request.RequestOptions;
import com.leo.simplearcloader.SimpleArcLoader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import es.dmoral.toasty.Toasty;

public class AllUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type for a user row. Returned by getItemViewType and switched on in onCreateViewHolder
     * and onBindViewHolder, so these two values must stay in step across the three methods.
     */
    private static final int ITEM = 0;
    /**
     * View type for the footer row, used when the item at a position has a null name.
     */
    private static final int LOADING = 1;
    /**
     * Static, so one ad is shared by every adapter instance; displayInterstitial shows it only
     * when it is set.
     */
    static InterstitialAd interstitial;
    private MovieServiceOld cachedmovieservice;
    /**
     * Set by addLoadingFooter and cleared by clear and removeLoadingFooter, so it records whether
     * a footer has been appended.
     */
    private boolean isLoadingAdded = false;
    /**
     * Chooses what the footer shows: true shows the error layout with retry, false shows the
     * progress loader.
     */
    private boolean retryPageLoad = false;
    private PaginationAdapterCallback mCallback;
    /**
     * Text for the footer's error line; showRetry and showEnd replace it only when given a
     * non-null message, so the last one is kept.
     */
    private String errorMsg;
    int which = 2;
    /**
     * Reason code from 1 to 5 picked in the report dialog. It is a field so the radio group's
     * anonymous listener can change it and the send button can read it.
     */
    int report_type = 1;
    boolean all;
    private Context context;
    /**
     * Rows in display order. When a footer has been added it is the last entry.
     */
    private List<UserDetail> postResults;
    private MovieServiceOld movieService;
    /**
     * Local record of who the user follows; it decides each row's follow icon.
     */
    DataBaseHelper dataBaseHelper;


    public AllUserAdapter(Context context, final MovieServiceOld movieService) {
        this.context = context;
        this.all = all;
        postResults = new ArrayList<>();
        this.movieService = movieService;
        // One helper is made per adapter, on the context passed in.
        dataBaseHelper=new DataBaseHelper(context);
    }

    /**
     * Builds the follow call without running it; updateFollow enqueues it. The callers pass 0 to
     * follow and 1 to unfollow.
     */
    private Call<String> callFollow(String uid, String followid, int type) {
        return movieService.updateFollow(uid,followid,type);
    }

    private Call<String> callUpdateCount(int id, int what, int what2) {
        return movieService.updateCount(id,what,what2);
    }

    private Call<ResponseBody> callUpdateReport(int last, int what, int what2,String rec) {
        return movieService.updateReport(last,what,what2,rec);
    }

    /**
     * Builds the user report call that updateCountReport enqueues.
     */
    private Call<ResponseBody> callUpdateReportUser(String uid,int type, int update,String rec) {
        return movieService.userReport(uid,type,update,rec);
    }

    /**
     * Opens a bottom dialog for reporting a user. position is the row's adapter position from bind
     * time, and it is used to drop that row once the report is sent.
     */
    private void reportNew(final String uid,final int position) {
        final Dialog rateDialog = new Dialog(context, R.style.Theme_Dialog);
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(true);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Window window = rateDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        ((Activity) context).getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        wlp.gravity = Gravity.BOTTOM;
        // Clearing the dim flag leaves the screen behind the dialog undimmed.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        window.setAttributes(wlp);
        // This later call wins, so tapping outside does not close the dialog; the back key is
        // handled by the key listener below instead.
        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.dialog_report);
        final Button send = rateDialog.findViewById(R.id.buttun_send_report);
        Button cancel = rateDialog.findViewById(R.id.button_cancel);
        final RadioGroup report_group = rateDialog.findViewById(R.id.radioGroup);
        // Reset on every opening so a reason picked in an earlier dialog is not reused; 1 is sent
        // if the user never changes the selection.
        report_type=1;
        report_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to its reason code. Any other id leaves the previous
                // value.
                switch (report_group.getCheckedRadioButtonId()) {
                    case R.id.rb1:
                        report_type=1;
                        break;
                    case R.id.rb2:
                        report_type=2;
                        break;
                    case R.id.rb3:
                        report_type=3;
                        break;
                    case R.id.rb4:
                        report_type=4;
                        break;
                    case R.id.rb5:
                        report_type=5;
                        break;
                }
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rateDialog.dismiss();
            }
        });
        final EditText edit_text_feed_back = rateDialog.findViewById(R.id.edit_text_feed_back);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is only queued here. The row is removed and the success toast is
                // shown without waiting for the server's reply.
                updateCountReport(uid,report_type,1,edit_text_feed_back.getText().toString());
                // removeVideo also calls notifyDataSetChanged, so the rows below rebind and their
                // listeners capture their new positions.
                removeVideo(position);
                rateDialog.dismiss();
                Toasty.success(context, context.getString(R.string.reportsuccess), Toast.LENGTH_SHORT, true).show();
            }
        });
        rateDialog.setOnKeyListener(new Dialog.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface arg0, int keyCode,
                                 KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    rateDialog.dismiss();
                }
                // Returning true consumes every key event, not only back, while the dialog is
                // showing.
                return true;
            }
        });
        rateDialog.show();
    }

    /**
     * Sent only when a network connection is reported. The reply body is read as text, an error
     * reply or an IOException turns it into "error", and the result is only logged.
     */
    private void updateCountReport(String uid, final int type, int update,String msg) {
        Log.e("Update", "loadFirstPage: " );
        // When offline nothing is sent and nothing is queued for later.
        if (UserStatus.isNetworkConnected(context)) {
            callUpdateReportUser(uid,type, update,msg).enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    // Stays "error" when the reply has no body.
                    String value = "error";
                    try {
                        if (response.body() != null) value = response.body().string();
                    } catch (IOException e) {
                        e.printStackTrace();
                        value = "error";
                    }
                    Log.e("MaiData", value);
                    if (value.equals("error")){

                    }else{

                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {

                }
            });
        }
    }

    /**
     * The local database has already changed before this runs. When offline nothing is sent and
     * the local change stays. On any HTTP response, including error codes, an unfollow (type 1)
     * removes the user's row, wherever it is by then.
     */
    private void updateFollow(String uid, String followid,final int type,final UserDetail user) {
        Log.e("Update", "Follow  Following" );
        if (UserStatus.isNetworkConnected(context)) {
            callFollow(uid,followid,type).enqueue(new Callback<String>() {
                @Override
                public void onResponse(Call<String> call, Response<String> response) {
                    Log.e("Result", "Follow  Following"+response.body());
                    // A follow (type 0) leaves the list as it is.
                    if(type==1) {
                        remove(user);
                        // As removeItem does: the rows below rebind with their new positions.
                        notifyDataSetChanged();
                    }
                }

                @Override
                public void onFailure(Call<String> call, Throwable t) {
                    Log.e("Error", "Follow  Following"+t.getMessage() );
                }
            });
        }
    }

    /**
     * Appends and announces a single insert at the new last index.
     */
    public void add(UserDetail r) {
        postResults.add(r);
        notifyItemInserted(postResults.size() - 1);
    }

    /**
     * Each item gets its own insert notification, through add.
     */
    public void addAll(List<UserDetail> moveResults) {
        for (UserDetail result : moveResults) {
            add(result);
        }
    }

    /**
     * The blank UserDetail has no name, so it renders as LOADING. Call this after adding a page's
     * items so the footer ends up last, where removeLoadingFooter expects it.
     */
    public void addLoadingFooter() {
        isLoadingAdded = true;
        add(new UserDetail());
    }


    /**
     * Removes from the front one item at a time, each with its own removal notification. remove
     * looks items up with indexOf, so each pass removes the first equal entry.
     */
    public void clear() {
        isLoadingAdded = false;
        while (getItemCount() > 0) {
            remove(getItem(0));
        }
    }

    /**
     * The context must be an Activity, or the cast throws.
     */
    public void displayInterstitial() {
        if (interstitial != null) {
            interstitial.show((Activity)context);
        }
    }

    public UserDetail getItem(int position) {
        return postResults.get(position);
    }

    @Override
    public int getItemCount() {
        // Guards against a null list, which setMovies can install.
        return postResults == null ? 0 : postResults.size();
    }

    @Override
    public int getItemViewType(int position) {
        // the loading footer is an empty UserDetail without a name
        return postResults.get(position).getName() != null ? ITEM : LOADING;
    }


    /**
     * Returns the adapter's own list object, so changes made through it bypass the adapter's
     * notifications.
     */
    public List<UserDetail> getMovies() {
        return postResults;
    }

    /**
     * Replaces the list without notifying; the caller must refresh the view afterwards.
     */
    public void setMovies(List<UserDetail> movies) {
        this.postResults = movies;
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    /**
     * ITEM rows and the footer are bound here. Any exception is printed instead of thrown, so one
     * bad row does not stop binding.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Read before the try block, so an out-of-range position throws instead of being printed.
        final UserDetail result = postResults.get(position);
        try {
            switch (getItemViewType(position)) {

                case ITEM:
                    final TextFeed userFeed = (TextFeed) holder;
                    DrawableCompat.setTint(userFeed.report.getDrawable(), ContextCompat.getColor(context,R.color.timestamp));
                    userFeed.follow.setImageResource(R.drawable.ic_follow);
                    // ic_unfollow marks a user already followed in the local database.
                    if(dataBaseHelper.following(result.getUid())){
                        userFeed.follow.setImageResource(R.drawable.ic_unfollow);
                    }else {
                        userFeed.follow.setImageResource(R.drawable.ic_follow);
                    }
                    userFeed.follow.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // When the stored user id is empty, the tap is ignored and nothing
                            // changes.
                            if(!UserStatus.getUid(context).equals("")) {
                                // Checks the database at tap time rather than the state at bind
                                // time, so repeated taps alternate between follow and unfollow.
                                // The icon and the database change before the request; the other
                                // user's id goes first, the signed-in user's id second.
                                if (dataBaseHelper.following(result.getUid())) {
                                    userFeed.follow.setImageResource(R.drawable.ic_follow);
                                    dataBaseHelper.unfollow(result.getUid());
                                    updateFollow(result.getUid(), UserStatus.getUid(context), 1,result);
                                } else {
                                    userFeed.follow.setImageResource(R.drawable.ic_unfollow);
                                    dataBaseHelper.follow(result.getUid());
                                    updateFollow(result.getUid(), UserStatus.getUid(context), 0,result);
                                }
                            }
                        }
                    });


                    userFeed.userName.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent=new Intent(context, UserProfile.class);
                            intent.putExtra("uid",result.getUid());
                            context.startActivity(intent);
                        }
                    });

                    userFeed.report.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Passes the position captured when this row was last bound.
                            reportNew(result.getUid(),position);
                        }
                    });

                    String title = result.getName();
                    String image=result.getImage();
                    // The concatenation turns whatever type the status has into text for the
                    // TextView.
                    userFeed.userStatus.setText(""+result.getUstatus());
                    userFeed.userName.setText(title);

                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.placeholder); // show placeholder when loading the image

                    // Crops the avatar to a circle, falls back to the placeholder on error, and
                    // loads it ahead of normal-priority requests.
                    RequestOptions requestOptions1 = RequestOptions.circleCropTransform()
                            .error(R.drawable.placeholder) // show placeholder when the image fails to load
                            .priority(Priority.HIGH);

                    // A new loader is made on each bind, aimed at this row's image view.
                    GlideImageLoader imageLoader = new GlideImageLoader(userFeed.profileView);
                    imageLoader.loadSimple(image,requestOptions1);

                    break;
                case LOADING:
                    // The loading spinner, or the failed page's error with its retry.
                    LoadingVH loading = (LoadingVH) holder;
                    loading.mErrorLayout.setVisibility(retryPageLoad ? View.VISIBLE : View.GONE);
                    loading.mProgressBar.setVisibility(retryPageLoad ? View.GONE : View.VISIBLE);
                    // errorMsg may still be null if no message has been given yet.
                    loading.mErrorTxt.setText(errorMsg);
                    break;
            }
        }catch (Exception e){
            e.printStackTrace();
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM:
                // User rows inflate feed_follow_top; the footer uses item_progress.
                View v2 = inflater.inflate(R.layout.feed_follow_top, parent, false);
                viewHolder = new TextFeed(v2);
                break;
            case LOADING:
                View v3 = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingVH(v3);
                break;
        }
        return viewHolder;
    }

    /**
     * Finds the item by equality. An item not in the list is ignored, so nothing is removed or
     * announced.
     */
    public void remove(UserDetail r) {
        int position = postResults.indexOf(r);
        if (position > -1) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * notifyDataSetChanged after the removal makes every row rebind, so position-based listeners
     * pick up the shifted positions.
     */
    public void removeItem(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Removes whatever is last, so it assumes the footer is last. On an empty list, getItem(-1)
     * throws.
     */
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        int position = postResults.size() - 1;
        UserDetail result = getItem(position);
        // The blank footer object is not null, so this check passes for it.
        if (result != null) {
            postResults.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeVideo(int position) {
        postResults.remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }

    /**
     * Rebinds the last row, which is the footer when one has been added. The message is stored
     * after the notify call, but the rebind happens on a later layout pass, so it still sees the
     * new text.
     */
    public void showEnd(boolean retry, String errorMsg) {
        retryPageLoad = retry;
        notifyItemChanged(postResults.size() - 1);
        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Same as showEnd. Passing show false with a null message returns to the spinner and keeps the
     * old text.
     */
    public void showRetry(boolean show, String errorMsg) {
        retryPageLoad = show;
        notifyItemChanged(postResults.size() - 1);

        if (errorMsg != null) this.errorMsg = errorMsg;
    }

    /**
     * Row tap callbacks given to RecyclerTouchListener, with the row's adapter position.
     */
    public interface ClickListener {
        void onClick(View view, int position);

        void onLongClick(View view, int position);
    }

    /**
     * Holds the views of one user row so binding does not look them up again.
     */
    protected class TextFeed extends RecyclerView.ViewHolder {

        private TextView userName,userStatus;
        private ImageView profileView,report;
        private ImageView follow;

        public TextFeed(View v) {
            super(v);
            userName = v.findViewById(R.id.user_name);
            userStatus = v.findViewById(R.id.user_status);
            follow = v.findViewById(R.id.follow_btn);
            profileView = v.findViewById(R.id.user_image);
            report = v.findViewById(R.id.card_option_button);
        }
    }

    /**
     * The retry button and the whole error layout both lead to the same retry path.
     */
    protected class LoadingVH extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageButton mRetryBtn;
        private TextView mErrorTxt;
        private LinearLayout mErrorLayout;
        private SimpleArcLoader mProgressBar;

        public LoadingVH(View itemView) {
            super(itemView);
            mProgressBar =  itemView.findViewById(R.id.loadmore_progress);
            mRetryBtn = itemView.findViewById(R.id.loadmore_retry);
            mErrorTxt = itemView.findViewById(R.id.loadmore_errortxt);
            mErrorLayout = itemView.findViewById(R.id.loadmore_errorlayout);
            mRetryBtn.setOnClickListener(this);
            mErrorLayout.setOnClickListener(this);
        }
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.loadmore_retry:
                case R.id.loadmore_errorlayout:
                    // Switches the footer back to the spinner before the retry starts.
                    showRetry(false, null);
                    retryPageLoad();
                    break;
            }

        }

        void retryPageLoad() {

        }
    }

    /**
     * Finds the row under a touch and reports taps and long presses on it through ClickListener.
     */
    public static class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {


        private AllUserAdapter.ClickListener clickListener;
        private GestureDetector gestureDetector;

        public RecyclerTouchListener(Context context, final RecyclerView recyclerView, final AllUserAdapter.ClickListener clickListener) {
            this.clickListener = clickListener;
            gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Returning true makes gestureDetector.onTouchEvent return true on the
                    // finger-up of a single tap, which is what triggers onClick below.
                    return true;
                }

                @Override
                public void onLongPress(MotionEvent e) {
                    View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    if (child != null && clickListener != null) {
                        // The position can be RecyclerView.NO_POSITION (-1) if the child is not
                        // bound to an adapter position, for example while it is being removed.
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
            // Returning false never intercepts, so the child views and scrolling still get every
            // touch.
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
