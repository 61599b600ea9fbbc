/*
 * Uses one ExoPlayer for every card. The post from the intent becomes card 0 and plays at once,
 * and loadPage appends pages of the "video" feed as the list nears its end. The list snaps card by
 * card, and when scrolling stops the first fully visible card plays. A data observer keeps the
 * playing index right when cards are removed, and the player pauses in onPause and is released in
 * onDestroy.
 */
package com.application.tamilstatusdp;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.adapter.VideoAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.AllMainStatus;
import com.application.tamilstatusdp.models.StatusReadNew;
import com.application.tamilstatusdp.utils.PaginationScrollListener;
import com.application.tamilstatusdp.utils.UserStatus;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Plays a video post ("video", or "myjson" from a notification) and pages through more videos
 * below it; the video of the card that comes into view plays, through the cache proxy.
 */
public class VideoActivity extends AppCompatActivity {
    public static boolean adshow = false;
    SimpleExoPlayer player;
    VideoAdapter adapter;
    MovieServiceOld movieService;
    int currentPage = 1;
    int totalPages = 1;
    boolean isLoading;
    int playing = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        String json = getIntent().getStringExtra("video");
        // Gson turns the JSON of either extra into the first post, and the "video" extra wins when
        // both are present.
        if (json == null) json = getIntent().getStringExtra("myjson");
        StatusReadNew video = new Gson().fromJson(json, StatusReadNew.class);
        player = new SimpleExoPlayer.Builder(this).build();
        // With one item set at a time, repeat-all loops the current video until another card is
        // played.
        player.setRepeatMode(Player.REPEAT_MODE_ALL);
        ((PlayerView) findViewById(R.id.player_view)).setPlayer(player);
        movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);

        final RecyclerView list = findViewById(R.id.main_recycler);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        list.setLayoutManager(layoutManager);
        new PagerSnapHelper().attachToRecyclerView(list);
        adapter = new VideoAdapter(this, true);
        list.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                // A removed card above the playing one shifts it; where the playing card was
                // removed, the card now shown at its position plays.
                if (positionStart > playing) return;
                // Example with card 5 playing: removing 2 cards from position 2 ends at 4, which
                // is at most 5, so the same video is now card 3. Removing 3 cards from position 4
                // covers card 5, so the player stops and card min(4, count − 1) plays.
                if (positionStart + itemCount <= playing) {
                    playing -= itemCount;
                    return;
                }
                player.stop();
                playing = -1;
                // playing is reset to -1 first so that play does not skip the position as already
                // playing; min keeps the position inside the shortened list, and play ignores -1
                // when the list is empty.
                play(Math.min(positionStart, adapter.getItemCount() - 1));
            }
        });
        List<StatusReadNew> first = new ArrayList<>();
        first.add(video);
        adapter.addAll(first);
        // Card 0 plays before any page loads, so the post shows even if every feed request fails.
        play(0);
        list.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                loadPage();
            }

            @Override
            public int getTotalPageCount() {
                return totalPages;
            }

            @Override
            public boolean isLastPage() {
                // currentPage is the next page to ask for, starting at 1, so once the last page
                // has loaded it passes totalPages and no more loads start.
                return currentPage > totalPages;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                // findFirstCompletelyVisibleItemPosition gives -1 when no card is wholly in view,
                // and play ignores that.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) play(layoutManager.findFirstCompletelyVisibleItemPosition());
            }
        });
        loadPage();
    }

    /** Plays the video of the card at the position. */
    void play(int position) {
        // A request for the position already playing is ignored, so an idle scroll that leaves the
        // same card in view does not restart its video.
        if (position < 0 || position == playing || position >= adapter.getItemCount()) return;
        playing = position;
        player.setMediaItem(MediaItem.fromUri(MyApplication.getProxy(this).getProxyUrl(adapter.getItem(position).getVideo())));
        player.prepare();
        player.setPlayWhenReady(true);
    }

    void loadPage() {
        isLoading = true;
        movieService.getVideo(currentPage, UserStatus.getLang(this)).enqueue(new Callback<AllMainStatus>() {
            @Override
            public void onResponse(Call<AllMainStatus> call, Response<AllMainStatus> response) {
                isLoading = false;
                if (response.body() == null) return;
                totalPages = response.body().getTotal_pages();
                // The page counter moves only on a reply with a body, so a failed or empty reply
                // asks for the same page next time.
                currentPage++;
                List<StatusReadNew> more = new ArrayList<>();
                for (StatusReadNew post : response.body().getResults()) {
                    // Posts with the id of the first card are left out, so the post opened from
                    // the intent is not listed twice.
                    if (post.getId() != adapter.getItem(0).getId()) more.add(post);
                }
                adapter.addAll(more);
            }

            @Override
            public void onFailure(Call<AllMainStatus> call, Throwable t) {
                isLoading = false;
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.setPlayWhenReady(false);
    }

    @Override
    protected void onDestroy() {
        player.release();
        super.onDestroy();
    }
}
