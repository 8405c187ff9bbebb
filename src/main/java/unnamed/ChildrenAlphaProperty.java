/*
 * Animatable Float property that keeps a group-level alpha in a view tag and applies that same
 * alpha to every current child, while get reads the tag back.
 */
package unnamed;

import android.util.Property;
import android.view.View;
import android.view.ViewGroup;

/** A property used to set the alpha of all the children in a ViewGroup. */
public class ChildrenAlphaProperty extends Property<ViewGroup, Float> {

  public static final Property<ViewGroup, Float> CHILDREN_ALPHA =
      new ChildrenAlphaProperty("childrenAlpha");

  public ChildrenAlphaProperty(String name) {
    super(Float.class, name);
  }

  @Override
  public Float get(ViewGroup viewGroup) {
    Float alpha = (Float) viewGroup.getTag(MaterialIds.mtrl_internal_children_alpha_tag);
    // Before any set call the tag is absent, so the property reports a fully opaque 1.
    return alpha != null ? alpha : 1f;
  }

  @Override
  public void set(ViewGroup viewGroup, Float alpha) {
    float value = alpha;
    // The tag is the only record of the value, because the ViewGroup's own alpha is left
    // untouched. Children added after this call are not updated.
    viewGroup.setTag(MaterialIds.mtrl_internal_children_alpha_tag, value);
    int size = viewGroup.getChildCount();
    for (int i = 0; i < size; i++) {
      View child = viewGroup.getChildAt(i);
      child.setAlpha(value);
    }
  }
}
