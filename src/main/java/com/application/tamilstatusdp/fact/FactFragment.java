/*
 * Shows facts as a horizontal list that snaps to one card at a time and fills from the backend one
 * page at a time. onCreateView puts the cards from firstFacts() into the adapter, attaches a
 * pagination listener and requests page 1. Each time the listener asks for more, currentPage goes
 * up and loadPage runs. loadPage sets isLoading and shows the spinner, then either appends the
 * page and refreshes totalPages, or on failure steps currentPage back so the same page is asked
 * for again. Subclasses add leading cards by overriding firstFacts.
 */
package com.application.tamilstatusdp.fact;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.api.MovieServiceOld;
import com.application.tamilstatusdp.api.RetrofitManager;
import com.application.tamilstatusdp.databinding.FragmentFactBinding;
import com.application.tamilstatusdp.ui.GlideImageLoader;
import com.application.tamilstatusdp.utils.PaginationScrollListener;
import com.application.tamilstatusdp.utils.ShareUtil;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The facts, a card each in the card stack, a page at a time from the backend as the stack
 * nears its end; a card's share button shares its text.
 */
public class FactFragment extends Fragment {
    FragmentFactBinding binding;
    FactAdapter adapter;
    MovieServiceOld movieService;
    /**
     * 1-based number of the page most recently requested; loadPage always sends this value.
     */
    int currentPage = 1;
    /**
     * Page count from the last successful reply. It starts at 1, so isLastPage reports true (1 >=
     * 1) until the first reply arrives.
     */
    int totalPages = 1;
    /**
     * Reported to the pagination listener through isLoading(). It is set before each request and
     * cleared in both callbacks.
     */
    boolean isLoading = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentFactBinding.inflate(inflater, container, false);
        // A service is built each time the view is created, from RetrofitManager's cached Retrofit
        // setup.
        movieService = new RetrofitManager(getContext()).getCachedRetrofit().create(MovieServiceOld.class);
        // Horizontal and not reversed; the same instance goes to the pagination listener below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        adapter = new FactAdapter();
        // The cards from firstFacts() are added before the first request, so they stay ahead of
        // page 1.
        adapter.addAll(firstFacts());
        binding.mainRecycler.setLayoutManager(layoutManager);
        binding.mainRecycler.setAdapter(adapter);
        // The snap helper makes each fling settle on a single card.
        new PagerSnapHelper().attachToRecyclerView(binding.mainRecycler);
        binding.mainRecycler.addOnScrollListener(new PaginationScrollListener(layoutManager) {
            @Override
            protected void loadMoreItems() {
                // The page number goes up before the request; onFailure takes it back down if the
                // call fails.
                currentPage++;
                loadPage();
            }

            @Override
            public int getTotalPageCount() {
                return totalPages;
            }

            @Override
            public boolean isLastPage() {
                // Example: with totalPages 5, pages 1 to 4 still allow loading and page 5 stops
                // it.
                return currentPage >= totalPages;
            }

            @Override
            public boolean isLoading() {
                return isLoading;
            }
        });
        binding.adView.loadAd(new AdRequest.Builder().build());
        // First request, for page 1, which is currentPage's starting value.
        loadPage();
        return binding.getRoot();
    }

    /** The facts shown before the first page. */
    protected List<FactsPojo> firstFacts() {
        return new ArrayList<>();
    }

    void loadPage() {
        isLoading = true;
        binding.mainProgress.setVisibility(View.VISIBLE);
        movieService.getFacts(currentPage).enqueue(new Callback<AllFacts>() {
            @Override
            public void onResponse(Call<AllFacts> call, Response<AllFacts> response) {
                isLoading = false;
                binding.mainProgress.setVisibility(View.GONE);
                // A null body, as Retrofit gives for a non-success HTTP status, shows a generic
                // error and leaves the list and totalPages as they were.
                if (response.body() == null) {
                    Toast.makeText(getContext(), getString(R.string.error_msg_unknown), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Refreshed on every reply, so the last-page check follows the server's current
                // count.
                totalPages = response.body().getTotal_pages();
                // Appended after the existing cards, so the first cards stay at the front.
                adapter.addAll(response.body().getResults());
            }

            @Override
            public void onFailure(Call<AllFacts> call, Throwable t) {
                isLoading = false;
                // Undoes loadMoreItems' increment so the next scroll asks for the same page again.
                // Example: page 3 fails, the value goes back to 2, and the next load asks for 3.
                // The floor of 1 keeps a failed first load on page 1.
                currentPage = Math.max(1, currentPage - 1);
                binding.mainProgress.setVisibility(View.GONE);
                Toast.makeText(getContext(), getString(R.string.nointernet), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Append-only adapter. It owns its list and offers only addAll to change it.
     */
    static class FactAdapter extends RecyclerView.Adapter<FactAdapter.FactHolder> {
        final List<FactsPojo> facts = new ArrayList<>();

        void addAll(List<FactsPojo> list) {
            // Read before adding, so the insert notice covers only the new rows. Example: 10
            // existing and 10 new notify positions 10 to 19.
            int start = facts.size();
            facts.addAll(list);
            notifyItemRangeInserted(start, list.size());
        }

        @Override
        public FactHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new FactHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_fact, parent, false));
        }

        @Override
        public void onBindViewHolder(FactHolder holder, int position) {
            final FactsPojo fact = facts.get(position);
            holder.title.setText(fact.getTitle());
            holder.info.setText(fact.getInfo());
            // A new loader on each bind; the placeholder is shown both while loading and on error.
            new GlideImageLoader(holder.image).loadSimple(fact.image,
                    new RequestOptions().placeholder(R.drawable.placeholder).error(R.drawable.placeholder));
            // The listener is set again on every bind, so a reused holder shares the fact now
            // bound to it. The shared text is the title, a newline, then the info.
            holder.share.setOnClickListener(v -> ShareUtil.shareText(fact.getTitle() + "\n" + fact.getInfo(),
                    v.getContext(), v.getContext().getString(R.string.appUrl)));
        }

        @Override
        public int getItemCount() {
            return facts.size();
        }

        /**
         * Looks the child views up once per holder, so binding doesn't call findViewById again.
         */
        static class FactHolder extends RecyclerView.ViewHolder {
            final ImageView image;
            final TextView title;
            final TextView info;
            final View share;

            FactHolder(View view) {
                super(view);
                image = view.findViewById(R.id.image);
                title = view.findViewById(R.id.title);
                info = view.findViewById(R.id.info);
                share = view.findViewById(R.id.share);
            }
        }
    }
}
