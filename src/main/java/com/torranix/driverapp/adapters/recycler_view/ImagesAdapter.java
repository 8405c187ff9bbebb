/*
 * Shows IssueImage thumbnails, loading each from a local file with Picasso into a 150 by 100
 * centre-cropped image. The adapter holds the caller's list itself, not a copy. Any change the
 * caller makes to that list is seen on the next bind, but it must be followed by a notify call.
 * Taps leave the adapter as an ImageClickEvent whose position indexes into images.
 */
package com.torranix.driverapp.adapters.recycler_view;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.torranix.driverapp.R;
import com.torranix.data.database.objectbox.entities.IssueImage;

import java.io.File;
import java.util.List;


public class ImagesAdapter extends RecyclerView.Adapter {
    
    /**
     * This is the caller's own list, shared by reference.
     */
    public List<IssueImage> images;

    /**
     * Payload for thumbnail taps. Its position indexes into images.
     */
    public static class ImageClickEvent {
        public int position;
        public ImageClickEvent(int position) {
            this.position = position;
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        
        @BindView(R.id.ivIssueImage)
        public ImageView ivIssueImage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public ImagesAdapter(Activity parent, List<IssueImage> images) {
        this.images = images;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_issue_image, parent, false);
        return new ViewHolder(item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder h = (ViewHolder) holder;
        IssueImage issueImage = images.get(position);
        // The value from getImageUrl is used as a filesystem path, not fetched as a URL.
        File imageFile = new File(issueImage.getImageUrl());

        RequestCreator creator = Picasso.get().load(imageFile);
        // Picasso's centerCrop needs a target size set by resize first. Without this call the load
        // would fail.
        creator.resize(150, 100);
        // centre-crop the resized image
        creator.centerCrop(Gravity.CENTER);
        // With a null callback, the row gets no report of a successful or failed load.
        creator.into(h.ivIssueImage, null);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // The row id is the entity's own id.
        return images.get(position).getId();
    }
}
