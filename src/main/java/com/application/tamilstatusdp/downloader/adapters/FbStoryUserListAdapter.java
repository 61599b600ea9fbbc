/*
 * Lists Facebook story owners by name in ItemUserListBinding rows and passes taps to
 * FBUserListInterface with the row's position and node. Each holder keeps only the root view, and
 * the binding is recovered from that view at bind time.
 */
package com.application.tamilstatusdp.downloader.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.databinding.ItemUserListBinding;
import com.application.tamilstatusdp.downloader.model.FBStoryModel.NodeModel;

import java.util.ArrayList;

/**
 * The Facebook accounts with stories, by name; a tap asks for their stories.
 */
public class FbStoryUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final ArrayList<NodeModel> owners;
    private final FBUserListInterface listener;

    public FbStoryUserListAdapter(Context context, ArrayList<NodeModel> owners, FBUserListInterface listener) {
        this.context = context;
        this.owners = owners;
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(ItemUserListBinding.inflate(LayoutInflater.from(context), parent, false).getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // getBinding finds the binding because onCreateViewHolder inflated the row through the
        // generated binding class.
        ItemUserListBinding row = DataBindingUtil.getBinding(holder.itemView);
        NodeModel owner = owners.get(position);
        // An owner missing from the node shows an empty name instead of failing.
        row.tvFullName.setText(owner.getNodeDataModel().getOwner() == null ? "" : owner.getNodeDataModel().getOwner().getName());
        // The position is read at tap time, so moved rows report where they are now.
        holder.itemView.setOnClickListener(v -> listener.fbUserListClick(holder.getBindingAdapterPosition(), owners.get(holder.getBindingAdapterPosition())));
    }

    @Override
    public int getItemCount() {
        return owners.size();
    }
}
