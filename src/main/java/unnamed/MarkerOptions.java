package unnamed;

import android.os.IBinder;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

import com.google.android.gms.maps.model.LatLng;

/**
 * The options used to create a map marker.
 */
public class MarkerOptions extends AbstractSafeParcelable {

  /**
   * Must read back the same field ids that writeToParcel writes.
   */
  public static final Parcelable.Creator<MarkerOptions> CREATOR = new MarkerOptionsCreator();

  /** The position of the marker on the map in latitude/longitude coordinates. */
  public LatLng position;
  /** The title text of the marker. */
  public String title;
  /** The secondary text of the marker. */
  public String snippet;
  /** The image used for the marker. */
  public BitmapDescriptor icon;
  /** The horizontal anchor of the icon, as a fraction from 0 to 1. Defaults to 0.5. */
  public float anchorU = 0.5f;
  /** The vertical anchor of the icon, as a fraction from 0 to 1. Defaults to 1.0. */
  public float anchorV = 1.0f;
  /** Indicates whether the marker is visible. */
  public boolean visible;
  /** Indicates whether the marker can be dragged. */
  public boolean draggable = true;
  /** Indicates whether the marker should be rendered flat on the map, or facing the camera. */
  public boolean flat = false;
  /** The rotation of the marker in degrees. */
  public float rotation = 0.0f;
  /** The horizontal anchor of the info window, as a fraction from 0 to 1. Defaults to 0.5. */
  public float infoWindowAnchorU = 0.5f;
  /** The vertical anchor of the info window, as a fraction from 0 to 1. Defaults to 0.0. */
  public float infoWindowAnchorV = 0.0f;
  /** The opacity of the marker. A value of 1.0 indicates fully opaque, and a value of 0.0 fully transparent. */
  public float alpha = 1.0f;
  /** The z-index value for the marker. */
  public float zIndex;
  /** The background color of the marker. Defaults to 0. */
  public int backgroundColor = 0;
  /** The view rendered in the info window. */
  public View infoWindowView;
  /** The label of the marker. */
  public String label;
  /** The rank or relative draw order of the marker. */
  public int rank;
  /** The elevation of the marker. */
  public float elevation;

  /**
   * Uses the field defaults: anchor (0.5, 1.0), info window anchor (0.5, 0.0), alpha 1, draggable
   * true, and zero for zIndex, rank and elevation.
   */
  public MarkerOptions() {
  }

  @Override
  public void writeToParcel(Parcel out, int flags) {
    // Field ids 2 to 21 form the parcel layout, and id 16 is not written. Changing an id or its
    // type breaks reading on the other side.
    int size = SafeParcelWriter.beginObjectHeader(out);
    SafeParcelWriter.writeParcelable(out, 2, getPosition(), flags, false);
    SafeParcelWriter.writeString(out, 3, getTitle(), false);
    SafeParcelWriter.writeString(out, 4, getSnippet(), false);
    // The icon travels as its remote binder, and a null icon is written as a null binder.
    SafeParcelWriter.writeIBinder(out, 5, icon == null ? null : icon.getRemoteObject().asBinder(), false);
    SafeParcelWriter.writeFloat(out, 6, getAnchorU());
    SafeParcelWriter.writeFloat(out, 7, getAnchorV());
    SafeParcelWriter.writeBoolean(out, 8, isVisible());
    SafeParcelWriter.writeBoolean(out, 9, isDraggable());
    SafeParcelWriter.writeBoolean(out, 10, isFlat());
    SafeParcelWriter.writeFloat(out, 11, getRotation());
    SafeParcelWriter.writeFloat(out, 12, getInfoWindowAnchorU());
    SafeParcelWriter.writeFloat(out, 13, getInfoWindowAnchorV());
    SafeParcelWriter.writeFloat(out, 14, getAlpha());
    SafeParcelWriter.writeFloat(out, 15, getZIndex());
    SafeParcelWriter.writeInt(out, 17, backgroundColor);
    // The info window view is sent as a wrapped binder, not as parcelable data.
    SafeParcelWriter.writeIBinder(out, 18, ObjectWrapper.wrap(infoWindowView).asBinder(), false);
    SafeParcelWriter.writeInt(out, 19, rank);
    SafeParcelWriter.writeString(out, 20, label, false);
    SafeParcelWriter.writeFloat(out, 21, elevation);
    SafeParcelWriter.finishObjectHeader(out, size);
  }

  /**
   * Rebuilds options from the values writeToParcel emits. The parameters follow its field-id
   * order, skipping id 16.
   */
  public MarkerOptions(
      LatLng position,
      String title,
      String snippet,
      IBinder iconBinder,
      float anchorU,
      float anchorV,
      boolean visible,
      boolean draggable,
      boolean flat,
      float rotation,
      float infoWindowAnchorU,
      float infoWindowAnchorV,
      float alpha,
      float zIndex,
      int backgroundColor,
      IBinder infoWindowBinder,
      int rank,
      String label,
      float elevation) {
    this.position = position;
    this.title = title;
    this.snippet = snippet;
    // A null binder gives a null icon, matching what writeToParcel writes for a missing icon.
    this.icon = iconBinder == null ? null : new BitmapDescriptor(IBitmapDescriptorFactory.Stub.asInterface(iconBinder));

    this.anchorU = anchorU;
    this.anchorV = anchorV;
    this.visible = visible;
    this.draggable = draggable;
    this.flat = flat;
    this.rotation = rotation;
    this.infoWindowAnchorU = infoWindowAnchorU;
    this.infoWindowAnchorV = infoWindowAnchorV;
    this.alpha = alpha;
    this.zIndex = zIndex;

    this.rank = rank;
    this.backgroundColor = backgroundColor;
    // The binder is the object wrapper that writeToParcel wrote, unwrapped to the view. A null
    // binder gives a null view.
    IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(infoWindowBinder);
    this.infoWindowView = wrapper == null ? null : (View) ObjectWrapper.unwrap(wrapper);
    this.label = label;
    this.elevation = elevation;
  }

  /** Returns the information window x anchor coordinate. */
  public float getInfoWindowAnchorU() {
    return infoWindowAnchorU;
  }

  /** Returns the information window y anchor coordinate. */
  public float getInfoWindowAnchorV() {
    return infoWindowAnchorV;
  }

  /** Returns the position of the marker on the map in latitude/longitude. */
  public LatLng getPosition() {
    return position;
  }

  /** Returns the rotation of the marker in degrees. */
  public float getRotation() {
    return rotation;
  }

  /** Returns the snippet text of the marker. */
  public String getSnippet() {
    return snippet;
  }

  /** Returns the title text of the marker. */
  public String getTitle() {
    return title;
  }

  /**
   * Returns the zIndex of the marker.
   *
   * @return the marker's zIndex.
   */
  public float getZIndex() {
    return zIndex;
  }

  /**
   * Sets the image for the marker.
   *
   * @param icon a description of the image to use.
   * @return this MarkerOptions object.
   */
  public MarkerOptions setIcon(BitmapDescriptor icon) {
    this.icon = icon;
    return this;
  }

  /** Returns whether the marker is visible. */
  public boolean isVisible() {
    return visible;
  }

  /**
   * Indicates whether the marker should be rendered flat on the map, or whether it should be
   * rendered facing the camera.
   */
  public boolean isFlat() {
    return flat;
  }

  /** Indicates whether a marker may be dragged on the map. */
  public boolean isDraggable() {
    return draggable;
  }

  /**
   * Sets the marker position to the {@code latlng} specified in Latitude/longitude. An exception is
   * thrown if latlng is {@code null}.
   *
   * @param latlng the position.
   * @return this MarkerOptions object.
   */
  public MarkerOptions setPosition(LatLng latlng) {
    // Only this setter rejects null. The public field and the binder constructor can still leave
    // the position null.
    if (latlng == null) {
      throw new IllegalArgumentException(
          "latlng cannot be null" + " - a position is required.");
    }
    this.position = latlng;
    return this;
  }

  /**
   * Sets the snippet text of the marker.
   *
   * @param snippet the snippet to be used in the marker's info window. Specify {@code null} to
   *     remove the snippet.
   * @return this MarkerOptions object.
   */
  public MarkerOptions setSnippet(String snippet) {
    this.snippet = snippet;
    return this;
  }

  /**
   * Sets the title text of the marker.
   *
   * @param title the title to be used in the marker's info window.
   * @return this MarkerOptions object.
   */
  public MarkerOptions setTitle(String title) {
    this.title = title;
    return this;
  }

  /** Returns the rank of the marker. */
  public final int getRank() {
    return rank;
  }

  /**
   * Sets the visibility of the marker.
   *
   * @param visible set to false to hide the marker icon.
   * @return this marker object.
   */
  public MarkerOptions setVisible(boolean visible) {
    this.visible = visible;
    return this;
  }

  /** Returns the opacity of the marker as a value from (0 to 1). */
  public float getAlpha() {
    return alpha;
  }

  /** Returns the anchor coordinate as an {@code x} value from (0 to 1). */
  public float getAnchorU() {
    return anchorU;
  }

  /** Returns the anchor coordinate as a {@code y} value from (0 to 1). */
  public float getAnchorV() {
    return anchorV;
  }
}
