package unnamed;

import android.content.Context;

/**
 * Returns a handle for the resource transformed to the given output width and height.
 */
public interface ResourceTransformation<T> extends CacheKey {
  ResourceHandle<T> transform(Context context, ResourceHandle<T> resource, int outWidth, int outHeight);
}
