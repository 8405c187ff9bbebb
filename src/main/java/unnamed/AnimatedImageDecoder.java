/*
 * Decodes animated WEBP, and on API 31 and above animated AVIF, into AnimatedImageDrawable objects
 * using the platform ImageDecoder. The two static factories each wrap a new AnimatedImageDecoder
 * in an adapter for ByteBuffer or InputStream input. Each adapter's a method asks the shared type
 * test whether the header names an accepted animated type. Its b method builds an
 * ImageDecoder.Source and passes it to decodeAnimated. Decoded drawables are returned inside
 * AnimatedDrawableResource, which gives a size estimate and stops the animation when its b method
 * runs.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

/** Decodes animated data encoded as AVIF or WEBP. */
public final class AnimatedImageDecoder {

  /**
   * Passed with the parsers only on the stream path in handlesStream; handlesBuffer does not use
   * it.
   */
  public final gc bitmapPool;
  /**
   * Header parsers given to both type checks to obtain the ImageType of the data.
   */
  public final List<ImageHeaderParser> parsers;

  public AnimatedImageDecoder(List<ImageHeaderParser> parsers, gc bitmapPool) {
    this.parsers = parsers;
    this.bitmapPool = bitmapPool;
  }

  /**
   * The width, height and options reach the decoder only through the z90 instance passed as the
   * header listener of ImageDecoder.decodeDrawable.
   */
  public u33<Drawable> decodeAnimated(ImageDecoder.Source source, int width, int height,
                                    he2 options) throws IOException {
    Drawable decoded = ImageDecoder.decodeDrawable(source, new z90(width, height, options));
    // Any drawable that is not an AnimatedImageDrawable ends the decode with an IOException that
    // names the drawable received.
    if (!(decoded instanceof AnimatedImageDrawable)) {
      throw new IOException(
          "Received unexpected drawable type for animated image, failing: " + decoded);
    }
    return new AnimatedDrawableResource((AnimatedImageDrawable) decoded);
  }

  // ----- Decoder implementations. -----

  /** Factory method returning a decoder for ByteBuffers. */
  public static z33<ByteBuffer, Drawable> byteBufferDecoder(List<ImageHeaderParser> parsers,
      gc bitmapPool) {
    // Each factory call creates its own AnimatedImageDecoder, so buffer and stream decoders never
    // share an instance.
    return new ByteBufferDecoder(new AnimatedImageDecoder(parsers, bitmapPool));
  }

  /** Factory method returning a decoder for InputStreams. */
  public static z33<InputStream, Drawable> inputStreamDecoder(List<ImageHeaderParser> parsers,
      gc bitmapPool) {
    return new InputStreamDecoder(new AnimatedImageDecoder(parsers, bitmapPool));
  }

  /**
   * Adapter for ByteBuffer input: a runs the buffer header check and b wraps the buffer in an
   * ImageDecoder.Source and decodes it.
   */
  public static final class ByteBufferDecoder implements z33<ByteBuffer, Drawable> {
    public final AnimatedImageDecoder decoder;

    public ByteBufferDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public u33<Drawable> b(ByteBuffer source, int width, int height,
                             he2 options) throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(source);
      return decoder.decodeAnimated(imageSource, width, height, options);
    }

    @Override
    public boolean a(ByteBuffer source, he2 options) throws IOException {
      return decoder.handlesBuffer(source);
    }
  }

  /**
   * Adapter for InputStream input: a runs the stream header check and b decodes from a source
   * built from wm.b of the stream.
   */
  public static final class InputStreamDecoder implements z33<InputStream, Drawable> {
    public final AnimatedImageDecoder decoder;

    public InputStreamDecoder(AnimatedImageDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public u33<Drawable> b(InputStream source, int width, int height, he2 options)
        throws IOException {
      ImageDecoder.Source imageSource = ImageDecoder.createSource(wm.b(source));
      return decoder.decodeAnimated(imageSource, width, height, options);
    }

    @Override
    public boolean a(InputStream source, he2 options) throws IOException {
      return decoder.handlesStream(source);
    }
  }

  /**
   * Holds one decoded AnimatedImageDrawable; get returns that same drawable on every call.
   */
  public static final class AnimatedDrawableResource implements u33<Drawable> {
    public final AnimatedImageDrawable drawable;

    public AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public Class<Drawable> d() {
      return Drawable.class;
    }

    /** Size estimate: twice the ARGB_8888 bitmap size of the drawable. */
    @Override
    public int a() {
      // Worked through: for a 100 by 50 drawable, and a value of 4 from h94.h, this is 2 * 100 *
      // 50 * 4 = 40000.
      return 2 * (drawable.getIntrinsicWidth()
          * drawable.getIntrinsicHeight()
          * h94.h(Bitmap.Config.ARGB_8888));
    }

    @Override
    public void b() {
      // Stops playback and then detaches every animation callback registered on the drawable.
      drawable.stop();
      drawable.clearAnimationCallbacks();
    }

    @Override
    public AnimatedImageDrawable get() {
      return drawable;
    }
  }

  public boolean handlesStream(InputStream is) throws IOException {
    // The stream, parsers and bitmapPool produce an ImageType, which then goes through the same
    // test as the buffer path.
    final ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.f(parsers, is, bitmapPool);
    return isAnimatedType(type);
  }

  public boolean handlesBuffer(ByteBuffer buffer) throws IOException {
    final ImageHeaderParser.ImageType type = com.bumptech.glide.load.a.g(parsers, buffer);
    return isAnimatedType(type);
  }

  public final boolean isAnimatedType(ImageHeaderParser.ImageType type) {
    // ANIMATED_WEBP is accepted on every API level, but ANIMATED_AVIF only when SDK_INT is at
    // least 31. So an animated AVIF on API 30 gives false. Every other type, including null, gives
    // false.
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP
        || (Build.VERSION.SDK_INT >= 31 && type == ImageHeaderParser.ImageType.ANIMATED_AVIF);
  }

}
