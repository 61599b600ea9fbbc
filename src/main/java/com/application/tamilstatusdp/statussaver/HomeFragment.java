/*
 * Fragment that lists WhatsApp statuses from HelperMethods.statuses() in a three-column grid and
 * passes a chosen one to HelperMethods.transfer. It borrows StatusSaverMain's requestAccess and
 * view, so its permission request and its full-screen view match that activity. load fills the
 * statuses list and StatusAdapter reads it. load runs on creation, on pull to refresh and after
 * access is granted.
 */
package com.application.tamilstatusdp.statussaver;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.databinding.DialogWhatsappPermissionBinding;
import com.application.tamilstatusdp.databinding.FragmentHomeBinding;
import com.application.tamilstatusdp.databinding.ItemsWhatsappViewBinding;
import com.application.tamilstatusdp.newpackages.whatsappstatus.StatusSaverMain;
import com.application.tamilstatusdp.utils.UserStatus;
import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The status saver's statuses tab: the device's WhatsApp statuses, newest first, each saved to
 * Downloads/TamilStatusDP with its button; without access, a dialog asks for it.
 */
public class HomeFragment extends Fragment {
    FragmentHomeBinding binding;
    final List<File> statuses = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        binding.rvFileList.setLayoutManager(new GridLayoutManager(getContext(), 3));
        binding.rvFileList.setAdapter(new StatusAdapter());
        binding.swipeRefreshLayout.setOnRefreshListener(this::load);
        // The dialog does not block: load runs right after it, so the grid starts empty and fills
        // once the grant callback calls load.
        if (!UserStatus.isStoragePermissionGranted(requireContext())) askAccess();
        load();
        return binding.getRoot();
    }

    void askAccess() {
        // requireContext throws unless the fragment is attached, so this must run while it is.
        final Dialog dialog = new Dialog(requireContext());
        DialogWhatsappPermissionBinding permission = DialogWhatsappPermissionBinding.inflate(getLayoutInflater(), null, false);
        dialog.setContentView(permission.getRoot());
        permission.btnAllow.setOnClickListener(v -> {
            // The dialog closes first, so only the permission prompt remains on screen.
            dialog.dismiss();
            // The cast needs a host that is an AppCompatActivity; any other host throws a
            // ClassCastException.
            StatusSaverMain.requestAccess((AppCompatActivity) requireActivity(), this::load);
        });
        permission.btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    void load() {
        binding.swipeRefreshLayout.setRefreshing(false);
        statuses.clear();
        if (UserStatus.isStoragePermissionGranted(requireContext())) statuses.addAll(HelperMethods.statuses());
        binding.rvFileList.getAdapter().notifyDataSetChanged();
        // Unlike in StatusSaverMain, the empty text also shows when access is missing, because
        // this screen has no grant layout.
        binding.tvNoResult.setVisibility(statuses.isEmpty() ? View.VISIBLE : View.GONE);
    }

    class StatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            ItemsWhatsappViewBinding row = ItemsWhatsappViewBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass serves as the
            // holder.
            return new RecyclerView.ViewHolder(row.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Looks up the binding that onCreateViewHolder created, from the row's root view.
            ItemsWhatsappViewBinding row = DataBindingUtil.getBinding(holder.itemView);
            File file = statuses.get(position);
            Glide.with(HomeFragment.this).load(file).into(row.ivThumbnail);
            row.ivPlay.setVisibility(file.getName().endsWith(".mp4") ? View.VISIBLE : View.GONE);
            row.ivDownload.setOnClickListener(v -> {
                new HelperMethods(requireContext());
                HelperMethods.transfer(file);
                Toast.makeText(getContext(), getString(R.string.images_downloaded), Toast.LENGTH_SHORT).show();
            });
            // The position is read at click time, so it follows list changes; view passes it on
            // under the position key.
            holder.itemView.setOnClickListener(v -> StatusSaverMain.view((AppCompatActivity) requireActivity(), file, holder.getBindingAdapterPosition()));
        }

        @Override
        public int getItemCount() {
            return statuses.size();
        }
    }
}
