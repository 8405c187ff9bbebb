/*
 * Glide model loader for java.net.URL that wraps each URL in a GlideUrl and passes loading to a
 * loader for GlideUrl input streams; its factory gets that loader from the registry.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;

public class UrlLoader implements ModelLoader<URL, InputStream> {
   public final ModelLoader<GlideUrl, InputStream> loader;

   public UrlLoader(ModelLoader<GlideUrl, InputStream> loader) {
      this.loader = loader;
   }

   @Override
   public ModelLoader.LoadData<InputStream> buildLoadData(URL url, int width, int height, Options options) {
      return this.loader.buildLoadData(new GlideUrl(url), width, height, options);
   }

   @Override
   public boolean handles(URL url) {
      // Accepts every URL; whether it actually loads is left to the wrapped loader.
      return true;
   }

   public static class Factory implements ResourceTransformer<URL, InputStream> {
      @Override
      public ModelLoader<URL, InputStream> build(ModelLoaderRegistry registry) {
         // The wrapped loader is built from the registry each time the factory builds.
         return new UrlLoader(registry.build(GlideUrl.class, InputStream.class));
      }
   }
}
