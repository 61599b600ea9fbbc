/*
 * Loads users from getFollows with the uid and what extras and fills the list once. The title
 * reads followers for 0 and following for any other value. The progress view hides on every
 * outcome, and the message view explains an error, a failure or an empty result.
 */
package com.application.tamilstatusdp;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.adapter.AllUserAdapter;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.models.UserDetail;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A user's ("uid") followers ("what" 0) or the users they follow (1).
 */
public class FollowActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow);
        int what = getIntent().getIntExtra("what", 0);
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Any what other than 0, such as 2, is titled following but is still passed to the server
        // unchanged.
        toolbar.setTitle(getString(what == 0 ? R.string.followers : R.string.following));
        toolbar.setNavigationOnClickListener(v -> finish());
        MovieServiceOld movieService = new RetrofitManager(this).getRetrofit().create(MovieServiceOld.class);
        final AllUserAdapter adapter = new AllUserAdapter(this, movieService);
        RecyclerView list = findViewById(R.id.main_recycler);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        final View progress = findViewById(R.id.main_progress);
        final TextView empty = findViewById(R.id.error_txt_cause);
        movieService.getFollows(getIntent().getStringExtra("uid"), what).enqueue(new Callback<List<UserDetail>>() {
            @Override
            public void onResponse(Call<List<UserDetail>> call, Response<List<UserDetail>> response) {
                progress.setVisibility(View.GONE);
                // Retrofit leaves the body null for non-2xx replies, so a server error shows the
                // unknown-error text.
                if (response.body() == null) {
                    empty.setText(R.string.error_msg_unknown);
                } else {
                    adapter.addAll(response.body());
                    // An empty list still goes to the adapter, and then the no-users text is
                    // shown.
                    if (response.body().isEmpty()) empty.setText(R.string.nousers);
                }
            }

            @Override
            public void onFailure(Call<List<UserDetail>> call, Throwable t) {
                progress.setVisibility(View.GONE);
                // Reached on a network failure or a reply that cannot be parsed.
                empty.setText(R.string.nointernet);
            }
        });
    }
}
