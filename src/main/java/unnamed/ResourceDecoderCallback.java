package unnamed;

import com.bumptech.glide.load.DataSource;

public interface ResourceDecoderCallback<R> {
  /**
   * Chooses the transition for a ready resource, given its source and first-resource flag.
   */
  ResourceTransition<R> onResourceReady(DataSource dataSource, boolean isFirstResource);
}
