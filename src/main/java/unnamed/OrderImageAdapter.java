/*
 * Shows each OrderImage as a square thumbnail loaded with Glide, and turns a tap into an event on
 * the default EventBus, so the host needs no listener object. The list is held by reference:
 * getItemCount and onBindViewHolder read it directly. A caller that changes the list must notify
 * the adapter itself.
 */
package unnamed;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Thumbnails of the images the office attached to an order. Tapping one posts
 * {@link OrderImageSelectedEvent} with its position, which opens the gallery there. The list is
 * the caller's own.
 */
public class OrderImageAdapter extends RecyclerView.Adapter<OrderImageAdapter.ViewHolder> {

    /**
     * Holds only the adapter position of the tapped thumbnail. The receiver maps it back to an
     * image in the same list the adapter shows.
     */
    public static class OrderImageSelectedEvent {
        private final int position;

        public OrderImageSelectedEvent(int position) {
            this.position = position;
        }

        public int getPosition() {
            return position;
        }
    }

    private final List<OrderImage> images;

    public OrderImageAdapter(List<OrderImage> images) {
        this.images = images;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each cell is a 96 dp square with 4 dp margins on every side, built in code without a
        // layout file. CENTER_CROP fills the square whatever the image's aspect ratio.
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
        OrderImage image = images.get(position);
        // The thumbnail is enough for the strip; the gallery loads the full image.
        String url = StringUtils.isNotBlank(image.getThumbnailUrl()) ? image.getThumbnailUrl() : image.getUrl();
        // A failed load shows the error icon rather than leaving the cell blank.
        Glide.with(holder.imageView).load(url).error(DrawableIds2.error_icon).into(holder.imageView);
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    @Override
    public long getItemId(int position) {
        // The image id serves as the item id. RecyclerView uses it only when the host has called
        // setHasStableIds(true).
        return images.get(position).getId();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView imageView;

        ViewHolder(ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
            imageView.setOnClickListener(v -> {
                // The position is read at tap time, so it reflects moves made since the view was
                // bound. NO_POSITION comes up while the item is being removed, and the tap is then
                // ignored.
                int position = getAdapterPosition();
                if (position != RecyclerView.NO_POSITION) {
                    EventBus.getDefault().post(new OrderImageSelectedEvent(position));
                }
            });
        }
    }
}
