/*
 * Fragment that shows the files HelperMethods.saved() returns in a three-column grid; each file
 * can be shared, deleted, or tapped to open in FullViewActivity. onResume refills the files list
 * and FileAdapter reads it. onResume is the only reload path, and a row's delete calls it too.
 * Because the reload sits in onResume, a file deleted in FullViewActivity is gone from the grid
 * when the fragment resumes.
 */
package com.application.tamilstatusdp.statussaver;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.databinding.FragmentHistoryBinding;
import com.application.tamilstatusdp.databinding.ItemsFileViewBinding;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * What the app saved or downloaded into Downloads/TamilStatusDP, newest first: open one full
 * view, share or delete it.
 */
public class HistoryFragment extends Fragment {
    FragmentHistoryBinding binding;
    /**
     * The adapter reads this by index, so every change must be followed by notifyDataSetChanged,
     * as onResume does.
     */
    final List<File> files = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHistoryBinding.inflate(inflater, container, false);
        binding.rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvFileList.setAdapter(new FileAdapter());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        files.clear();
        files.addAll(HelperMethods.saved());
        binding.rvFileList.getAdapter().notifyDataSetChanged();
        binding.tvNoResult.setVisibility(files.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class FileAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass.
            return new RecyclerView.ViewHolder(ItemsFileViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false).getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Looks up the binding from the row's root view instead of keeping it in a holder
            // field.
            ItemsFileViewBinding row = DataBindingUtil.getBinding(holder.itemView);
            File file = files.get(position);
            Glide.with(HistoryFragment.this).load(file).into(row.ivThumbnail);
            row.ivPlay.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
            row.ivShare.setOnClickListener(v -> FullViewActivity.share(requireContext(), file));
            row.ivDelete.setOnClickListener(v -> {
                file.delete();
                // Calling onResume directly reruns the reload, so the grid and the empty text
                // update at once.
                onResume();
            });
            // The absolute path travels in the path extra that FullViewActivity requires.
            holder.itemView.setOnClickListener(v -> startActivity(new Intent(getContext(), FullViewActivity.class).putExtra("path", file.getAbsolutePath())));
        }

        @Override
        public int getItemCount() {
            return files.size();
        }
    }
}
