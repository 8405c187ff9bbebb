/*
 * Callback that returns the Transition to use once a resource is ready, given its DataSource and
 * first-resource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.transition.Transition;

public interface ResourceDecoderCallback<R> {
  Transition<R> onResourceReady(DataSource dataSource, boolean isFirstResource);
}
