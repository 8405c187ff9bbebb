/*
 * Shows each issue photo as a fixed-size square thumbnail and loads it from a local file path with
 * Glide. The adapter reads the caller's list directly, so the caller changes that list and then
 * calls refresh. A tap becomes an event on the default EventBus that carries the tapped row's
 * adapter position, and the adapter keeps no selection state of its own.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Thumbnails of the photos taken for an order's issues. Tapping one posts
 * {@link IssueImageSelectedEvent} with its position, which opens the gallery there. The list is
 * the caller's own.
 */
public class IssueImageAdapter extends RecyclerView.Adapter<IssueImageAdapter.ViewHolder> {

    /**
     * Carries only the adapter position at tap time, so a subscriber resolves it against the same
     * list the adapter shows.
     */
    public static class IssueImageSelectedEvent {
        private final int position;

        public IssueImageSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<IssueImageEntity> images;

    public IssueImageAdapter(List<IssueImageEntity> images) {
        this.images = images;
    }

    /**
     * Rebinds every row, which is needed after the caller changes the shared list because the
     * adapter keeps no copy to compare against.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a 96dp square with a 4dp margin on every side, so it takes up 104dp.
        int size = Dimens.dpToPx(96);
        ImageView imageView = new ImageView(parent.getContext());
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(size, size);
        params.setMargins(Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4), Dimens.dpToPx(4));
        imageView.setLayoutParams(params);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ViewHolder(imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getImageUrl is read as a local file path, and a null path reaches Glide as a null model
        // rather than as a File.
        String path = images.get(position).getImageUrl();
        Glide.with(holder.imageView).load(path != null ? new File(path) : null).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            imageView.setOnClickListener(v -> {
                // The position is read at click time rather than captured at bind time, so it
                // stays correct after items move; NO_POSITION means the row is being removed or is
                // not laid out yet, and then nothing is posted.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new IssueImageSelectedEvent(position));
                }
            });
        }
    }
}
