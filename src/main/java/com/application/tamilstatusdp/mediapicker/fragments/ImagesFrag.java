/*
 * Media picker page that lists device media by folder in a three-column grid. Without a folder
 * argument it shows one tile per folder, with that folder's newest file as the cover, and a tap
 * pushes a new page of the same kind that carries the folder's name. With a folder argument it
 * shows that folder's files, and a tap hands the chosen path to the host Gallery. Subclasses
 * change the media kind by overriding collection, isVideo and folderPage.
 */
package com.application.tamilstatusdp.mediapicker.fragments;

import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.application.tamilstatusdp.R;
import com.application.tamilstatusdp.adapter.AllCatAdapter;
import com.application.tamilstatusdp.mediapicker.Gallery;
import com.application.tamilstatusdp.mediapicker.adapters.FoldersAdapter;
import com.application.tamilstatusdp.mediapicker.adapters.MediaAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The picker's image page: the folders of the device's images, newest first; a folder opens its
 * images in the detail pane, and a tapped image goes back to the caller.
 */
public class ImagesFrag extends Fragment {
    /**
     * Argument key for the folder name. When it is missing, the page shows the folder list.
     */
    static final String FOLDER = "folder";

    public static Fragment getInstance() {
        return new ImagesFrag();
    }

    Uri collection() {
        return MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
    }

    boolean isVideo() {
        return false;
    }

    /**
     * Factory for the next page, so a subclass keeps its own media kind when the user opens a
     * folder.
     */
    ImagesFrag folderPage() {
        return new ImagesFrag();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView rv = (RecyclerView) inflater.inflate(R.layout.fragment_media, container, false);
        rv.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        final String folder = getArguments() == null ? null : getArguments().getString(FOLDER);
        // The whole collection is queried on every view creation, in both modes. The name order is
        // the map's insertion order, which is newest first.
        final Map<String, List<String>> folders = folders();
        final List<String> names = new ArrayList<>(folders.keySet());
        // An unknown folder name gives an empty grid instead of an error.
        final List<String> files = folder == null ? new ArrayList<>() : folders.getOrDefault(folder, new ArrayList<>());
        if (folder == null) {
            List<String> firsts = new ArrayList<>();
            // get(0) always exists, because folders() creates a list only when it adds a file to
            // it. That first file is the folder's newest.
            for (String name : names) firsts.add(folders.get(name).get(0));
            rv.setAdapter(new FoldersAdapter(getActivity(), names, firsts));
        } else {
            rv.setAdapter(new MediaAdapter(getActivity(), files, new ArrayList<>(), isVideo()));
        }
        // Tap positions index the same names and files lists that the adapters were built from.
        rv.addOnItemTouchListener(new AllCatAdapter.RecyclerTouchListener(getActivity(), rv, new AllCatAdapter.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Negative positions are ignored.
                if (position < 0) return;
                if (folder == null) {
                    ImagesFrag page = folderPage();
                    Bundle args = new Bundle();
                    args.putString(FOLDER, names.get(position));
                    // The new page reads this argument back in onCreateView and opens in file
                    // mode.
                    page.setArguments(args);
                    ((Gallery) getActivity()).addFragment(page);
                } else {
                    ((Gallery) getActivity()).sendResult(files.get(position));
                }
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        return rv;
    }

    /** The files of the collection by folder, newest first. */
    Map<String, List<String>> folders() {
        // Groups paths by bucket name in order of first appearance. Example: rows Camera/a,
        // Chat/b, Camera/c give Camera=[a,c] and Chat=[b].
        Map<String, List<String>> folders = new LinkedHashMap<>();
        String[] columns = {MediaStore.MediaColumns.DATA, MediaStore.MediaColumns.BUCKET_DISPLAY_NAME};
        // try-with-resources closes the cursor. Sorting by DATE_ADDED descending puts each list,
        // and the folders themselves, newest first.
        try (Cursor cursor = requireContext().getContentResolver().query(collection(), columns, null, null,
                MediaStore.MediaColumns.DATE_ADDED + " DESC")) {
            // A null cursor from the resolver gives an empty map.
            while (cursor != null && cursor.moveToNext()) {
                // Rows with no bucket name are grouped under the empty string. Column 0 is DATA,
                // the file path, as ordered in the columns array.
                String name = cursor.getString(1) == null ? "" : cursor.getString(1);
                folders.computeIfAbsent(name, k -> new ArrayList<>()).add(cursor.getString(0));
            }
        }
        return folders;
    }
}
