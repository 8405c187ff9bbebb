/*
 * Turns media-store uris into local File objects for Glide. Factory builds the loader, and handles
 * accepts only the uris MediaStoreUtil recognises. buildLoadData pairs a uri-based cache key with
 * a ContentUriFileFetcher. The fetcher reads the _data column through the content resolver and
 * hands the callback either the File or a FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * A {@link ModelLoader} for translating uris for local files into
 * {@link File} paths.
 */
public final class UriFileLoader implements ModelLoader<Uri, File> {
  public final Context context;

  public UriFileLoader(Context context) {
    this.context = context;
  }

  @Override
  public ModelLoader.LoadData<File> buildLoadData(Uri uri, int width, int height, Options options) {
    // The key depends only on the uri, so one uri requested at any width, height or options shares
    // one cache key.
    return new ModelLoader.LoadData<>(
        new ObjectKey(uri),
        new ContentUriFileFetcher(context, uri));
  }

  @Override
  public boolean handles(Uri uri) {
    return MediaStoreUtil.isMediaStoreUri(uri);
  }

  /**
   * The factory for {@link UriFileLoader UriFileLoaders}.
   */
  public static final class Factory implements ResourceTransformer<Uri, File> {

    public final Context context;
    public Factory(Context context) {
      this.context = context;
    }

    @Override
    public ModelLoader<Uri, File> build(ModelLoaderRegistry multiFactory) {
      return new UriFileLoader(context);
    }
  }

  /**
   * Looks up the file path of a uri through the content resolver's data column.
   */
  public static class ContentUriFileFetcher implements DataFetcher<File> {
    public static final String[] PROJECTION = new String[] { "_data" };

    public final Context context;
    public final Uri uri;

    public ContentUriFileFetcher(Context context, Uri uri) {
      this.context = context;
      this.uri = uri;
    }

    @Override
    public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
      // The query runs on the calling thread and may return null, in which case path stays null
      // and the load fails below.
      Cursor cursor = context.getContentResolver().query(uri, PROJECTION, null /*selection*/, null /*selectionArgs*/,
          null /*sortOrder*/);
      String path = null;
      if (cursor != null) {
        try {
          // Only the first row is read; an empty cursor leaves path null.
          if (cursor.moveToFirst()) {
            // A missing _data column throws from here; the finally block still closes the cursor,
            // and the exception goes to the caller instead of onLoadFailed.
            path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
          }
        } finally {
          cursor.close();
        }
      }

      // TextUtils.isEmpty is true for both a null and a zero-length path, so either one is
      // reported as a failure.
      if (TextUtils.isEmpty(path)) {
        callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + uri));
        return;
      }

      callback.onDataReady(new File(path));
    }

    @Override
    public void cleanup() {
      // Do nothing.
    }

    @Override
    public void cancel() {
      // Cannot cancel.
    }

    @Override
    public Class<File> getDataClass() {
      return File.class;
    }

    @Override
    public DataSource getDataSource() {
      // LOCAL tells Glide the file came from the device, not from a remote source.
      return DataSource.LOCAL;
    }
  }
}
