/*
 * Callback for a Glide load. One method reports a failure with its GlideException, and the other
 * delivers the ready resource and its DataSource. Both receive the model, target and
 * first-resource flag.
 */
package unnamed;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public interface LoadListener<R> {
	boolean onLoadFailed(GlideException exception, Object model, Target<R> target, boolean isFirstResource);

	boolean onResourceReady(R resource, Object model, Target<R> target, DataSource dataSource, boolean isFirstResource);
}
