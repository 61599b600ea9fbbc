/*
 * Lists the accounts from the story tray with full name, user name and a profile picture loaded by
 * Glide. Taps go to UserListInterface with the row's current position and tray. The row binding is
 * recovered from the holder's root view at bind time.
 */
package com.application.tamilstatusdp.downloader.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.databinding.ItemUserListBinding;
import com.application.tamilstatusdp.downloader.model.story.TrayModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * The Instagram accounts with stories: picture, name and user name; a tap asks for their stories.
 */
public class UserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    private final List<TrayModel> trays;
    private final UserListInterface listener;

    public UserListAdapter(Activity activity, List<TrayModel> trays, UserListInterface listener) {
        this.activity = activity;
        this.trays = trays;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ItemUserListBinding.inflate(LayoutInflater.from(activity), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding works because onCreateViewHolder inflated the row through
        // ItemUserListBinding.
        ItemUserListBinding row = DataBindingUtil.getBinding(holder.itemView);
        // There is no null check, so every tray must carry a user.
        TrayModel.User user = trays.get(position).getUser();
        row.tvFullName.setText(user.getFull_name());
        row.tvUserName.setText(user.getUsername());
        Glide.with(activity).load(user.getProfile_pic_url()).into(row.ivProfile);
        // The position is read when tapped rather than when bound, so it stays right after the
        // list moves.
        holder.itemView.setOnClickListener(v -> listener.userListClick(holder.getBindingAdapterPosition(), trays.get(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return trays.size();
    }
}
