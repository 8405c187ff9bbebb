/*
 * Holds one view id, set in the static block.
 */
package unnamed;

public final class ViewIds {
  public static final int view_tree_view_model_store_owner;

  static {
    view_tree_view_model_store_owner = 2131362884;
  }
}
