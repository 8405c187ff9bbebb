package unnamed;

import android.widget.ListView;

/** Provides utilities to perform relative scrolling of {@link android.widget.ListView} instances. */
public final class ListViewScrollUtils {

  /**
   * Returns true if the given {@link android.widget.ListView} can be scrolled in a specific
   * direction. See {@link android.widget.ListView#canScrollList(int)} for details.
   *
   * @param listView The {@link android.widget.ListView} to check.
   * @param direction The direction to check.
   * @return True, if the {@link android.widget.ListView} can be scrolled, false otherwise.
   */
  public static boolean canScrollList(ListView listView, int direction) {
    return ListViewScrollApi.canScrollList(listView, direction);
  }

  /**
   * Scrolls the given {@link ListView} by a relative offset. See {@link
   * ListView#scrollListBy(int)} for details.
   *
   * @param listView The {@link android.widget.ListView} to scroll.
   * @param dY The relative offset the list should be moved.
   */
  public static void scrollListBy(ListView listView, int dY) {
    ListViewScrollApi.scrollListBy(listView, dY);
  }

  /**
   * canScrollList and scrollListBy exist on ListView from API level 19. The outer methods pass
   * their arguments through here unchanged.
   */
  public static class ListViewScrollApi {

    public static boolean canScrollList(ListView listView, int direction) {
      // A negative direction checks scrolling up, and a positive one checks scrolling down.
      return listView.canScrollList(direction);
    }

    public static void scrollListBy(ListView listView, int dY) {
      listView.scrollListBy(dY);
    }
  }
}
