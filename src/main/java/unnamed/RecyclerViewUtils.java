/*
 * Static helpers over RecyclerView layout managers. They hit-test children by point, find first
 * and last visible or fully visible adapter positions, and read decorated bounds and margins. They
 * also classify a manager into a layout type code, orientation and span count. Most queries return
 * -1 for an unsupported or missing manager. GridLayoutManager extends LinearLayoutManager, so
 * grids take the linear branches unless a grid check comes first.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

public class RecyclerViewUtils {

  /**
   * Returns null when no child covers the point. Otherwise the result comes from m0 applied to
   * that child.
   */
  public static RecyclerView.c0 findViewHolderAt(
      RecyclerView recyclerView, float x, float y) {
    View child = findChildViewUnder(recyclerView, x, y);
    if (child != null) {
      return recyclerView.m0(child);
    }
    return null;
  }

  /**
   * Child left/top/right/bottom are relative to the parent, so x and y must be in the parent's
   * coordinates. Edges are inclusive and view translation is ignored. Example: a child spanning x
   * 0 to 100 matches x = 100.
   */
  public static View findChildViewUnder(ViewGroup parent, float x, float y) {
    // Search from the last child first, so the topmost one wins.
    for (int i = parent.getChildCount() - 1; i >= 0; i--) {
      final View child = parent.getChildAt(i);
      if (x >= child.getLeft()
          && x <= child.getRight()
          && y >= child.getTop()
          && y <= child.getBottom()) {
        return child;
      }
    }
    return null;
  }

  /**
   * Only linear managers, grids included, are answered, through b2. Staggered grids, custom
   * managers and a null manager get -1.
   */
  public static int getFirstVisiblePosition(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).b2();
    } else {
      return -1;
    }
  }

  /**
   * With useChildBounds true, this class scans the attached children itself. With false, the
   * answer comes from f2 on the manager.
   */
  public static int getFirstFullyVisiblePosition(RecyclerView recyclerView, boolean useChildBounds) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      if (useChildBounds) {
        return findFirstVisibleChildPosition((LinearLayoutManager) layoutManager);
      } else {
        return ((LinearLayoutManager) layoutManager).f2();
      }
    } else {
      return -1;
    }
  }

  /**
   * -1 when no attached child lies fully inside the visible range.
   */
  public static int findFirstVisibleChildPosition(LinearLayoutManager layoutManager) {
    // Scans forward from child index 0, stopping before O(). It requires full visibility and
    // allows no partially visible fallback.
    View view =
        findOneVisibleChild(layoutManager, 0, layoutManager.O(), true, false);
    return view == null ? -1 : layoutManager.n0(view);
  }

  public static int getLastVisiblePosition(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).g2();
    } else {
      return -1;
    }
  }

  public static int getLastFullyVisiblePosition(RecyclerView recyclerView, boolean useChildBounds) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof LinearLayoutManager) {
      if (useChildBounds) {
        return findLastVisibleChildPosition((LinearLayoutManager) layoutManager);
      } else {
        return ((LinearLayoutManager) layoutManager).i2();
      }
    } else {
      return -1;
    }
  }

  /**
   * Same scan as the first-child variant, run backward from O() - 1 down to index 0. A toIndex of
   * -1 is exclusive, so child 0 is still checked.
   */
  public static int findLastVisibleChildPosition(LinearLayoutManager layoutManager) {
    View view =
        findOneVisibleChild(
                layoutManager,
                layoutManager.O() - 1,
                -1,
                true,
                false);
    return view == null ? -1 : layoutManager.n0(view);
  }

  /**
   * Visits child indices from fromIndex toward toIndex, with toIndex excluded, stepping +1 or -1
   * by their order. The visible extent runs from 0 to end along the orientation axis. A child
   * overlapping it counts as visible. With completelyVisible false, the first such child wins.
   * Otherwise the first child wholly inside wins, and acceptPartiallyVisible keeps the first
   * overlapping one as a fallback. Example: end 1000 and a child at 950 to 1100 overlaps but is
   * not fully visible.
   */
  public static View findOneVisibleChild(
      LinearLayoutManager layoutManager, int fromIndex, int toIndex,
      boolean completelyVisible, boolean acceptPartiallyVisible) {
    final boolean checkVerticalBounds = (layoutManager.t2() == LinearLayoutManager.VERTICAL);
    final int end =
        checkVerticalBounds
            ? layoutManager.b0()
            : layoutManager.u0();

    // When fromIndex equals toIndex, the loop never runs and null is returned.
    final int next = (toIndex > fromIndex) ? 1 : -1;
    View partiallyVisible = null;
    for (int i = fromIndex; i != toIndex; i += next) {
      final View child = layoutManager.N(i);
      int childStart = checkVerticalBounds ? child.getTop() : child.getLeft();
      int childEnd = checkVerticalBounds ? child.getBottom() : child.getRight();
      // The comparisons are strict, so a child ending exactly at 0, or starting exactly at end,
      // touches the edge but is not counted.
      if ((childStart < end) && (childEnd > 0)) {
        if (!completelyVisible) {
          return child;
        }

        // Inclusive here, so a child flush with both ends is still fully visible.
        boolean fullyVisible = (childStart >= 0) && (childEnd <= end);
        if (fullyVisible) {
          return child;
        } else if (acceptPartiallyVisible && (partiallyVisible == null)) {
          partiallyVisible = child;
        }
      }
    }
    return partiallyVisible;
  }

  /**
   * Overwrites all four sides of the caller's Rect and returns that same Rect, so one instance can
   * be reused across calls.
   */
  public static Rect getDecoratedBounds(
      RecyclerView.LayoutManager layoutManager,
      View view,
      Rect outBounds) {
    outBounds.left = layoutManager.e0(view);
    outBounds.right = layoutManager.p0(view);
    outBounds.top = layoutManager.s0(view);
    outBounds.bottom = layoutManager.M(view);
    return outBounds;
  }

  /**
   * A null holder or an item view not attached to a window gives null.
   */
  public static View getValidItemView(RecyclerView.c0 viewHolder) {
    if (viewHolder == null) {
      return null;
    }

    final View view = viewHolder.a;
    if (ViewStatus.isAttachedToWindow(view)) {
      return view;
    }

    return null;
  }

  /**
   * Null or non-margin layout params set every side to 0, so no stale values from an earlier call
   * remain in outBounds.
   */
  public static Rect getLayoutMargins(View view, Rect outBounds) {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();

    if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
      final ViewGroup.MarginLayoutParams marginLayoutParams =
              (ViewGroup.MarginLayoutParams) layoutParams;
      outBounds.left = marginLayoutParams.leftMargin;
      outBounds.right = marginLayoutParams.rightMargin;
      outBounds.top = marginLayoutParams.topMargin;
      outBounds.bottom = marginLayoutParams.bottomMargin;
    } else {
      outBounds.left = 0;
      outBounds.top = 0;
      outBounds.right = 0;
      outBounds.bottom = 0;
    }

    return outBounds;
  }

  // Layout type: 0/1 linear, 2/3 grid, 4/5 staggered grid; even values are horizontal.
  public static int getLayoutType(RecyclerView.LayoutManager layoutManager) {
    // Grid must be tested before linear, because a GridLayoutManager also passes the
    // LinearLayoutManager check and would otherwise be reported as 0 or 1.
    if (layoutManager instanceof GridLayoutManager) {
      int orientation = ((GridLayoutManager) layoutManager).t2();
      return (orientation == LinearLayoutManager.HORIZONTAL)
          ? 2
          : 3;
    } else if (layoutManager instanceof LinearLayoutManager) {
      int orientation = ((LinearLayoutManager) layoutManager).t2();
      return (orientation == LinearLayoutManager.HORIZONTAL)
          ? 0
          : 1;
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      int orientation = ((StaggeredGridLayoutManager) layoutManager).w2();
      return (orientation == LinearLayoutManager.HORIZONTAL)
          ? 4
          : 5;
    }
    return -1; // UNKNOWN
  }

  /**
   * Uses the same type order and -1 fallback as getLayoutType. The grid and linear branches both
   * read t2, so they give the same kind of result.
   */
  public static int getOrientation(RecyclerView.LayoutManager layoutManager) {
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).t2();
    } else if (layoutManager instanceof LinearLayoutManager) {
      return ((LinearLayoutManager) layoutManager).t2();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).w2();
    }
    return -1; // UNKNOWN
  }

  /**
   * Anything that isn't a grid or staggered grid, including a missing manager, counts as one span.
   */
  public static int getSpanCount(RecyclerView recyclerView) {
    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
    if (layoutManager instanceof GridLayoutManager) {
      return ((GridLayoutManager) layoutManager).c3();
    } else if (layoutManager instanceof StaggeredGridLayoutManager) {
      return ((StaggeredGridLayoutManager) layoutManager).x2();
    } else {
      return 1;
    }
  }

  /**
   * For staggered items, a true e() returns the parent RecyclerView's span count, and false
   * returns 1. Grid items return f(). Other RecyclerView params count as 1. A null or detached
   * holder, or unrecognised params, give -1.
   */
  public static int getSpanSize(RecyclerView.c0 viewHolder) {
    View view = getValidItemView(viewHolder);
    if (view == null) {
      return -1;
    }

    final ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    if (layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
      boolean fullSpan = ((StaggeredGridLayoutManager.LayoutParams) layoutParams).e();
      return fullSpan
          ? getSpanCount((RecyclerView) view.getParent())
          : 1;
    } else if (layoutParams instanceof GridLayoutManager.LayoutParams) {
      return ((GridLayoutManager.LayoutParams) layoutParams).f();
    } else if (layoutParams instanceof RecyclerView.LayoutParams) {
      return 1;
    }

    return -1;
  }

  /**
   * Inverts getLayoutType's codes. Even codes 0, 2 and 4 map to horizontal, odd codes 1, 3 and 5
   * map to vertical, -1 passes through, and any other value throws.
   */
  public static int toOrientation(int layoutType) {
    switch (layoutType) {
      case -1 /* LayoutType.UNKNOWN */:
      {
        return -1;
      }
      case 0:
      case 2:
      case 4:
      {
        return StaggeredGridLayoutManager.HORIZONTAL;
      }
      case 1:
      case 3:
      case 5:
      {
        return StaggeredGridLayoutManager.VERTICAL;
      }
      default:
        throw new IllegalArgumentException("Unknown layout type (= " + layoutType + ")");
    }
  }

  /**
   * True only for the two orientation constants, so the -1 returned by the lookups above fails.
   */
  public static boolean isValidOrientation(int orientation) {
    return orientation == StaggeredGridLayoutManager.VERTICAL
        || orientation == StaggeredGridLayoutManager.HORIZONTAL;
  }

  public static View findViewByPosition(
      RecyclerView.LayoutManager layoutManager, int position) {
    // NO_POSITION is -1, so the manager's H is never called with it.
    if (position == RecyclerView.NO_POSITION) {
      return null;
    }
    return layoutManager.H(position);
  }

  /**
   * A RecyclerView without a layout manager gives -1, because null fails every instanceof check.
   */
  public static int getLayoutType(RecyclerView recyclerView) {
    return getLayoutType(recyclerView.getLayoutManager());
  }

  public static int getOrientation(RecyclerView recyclerView) {
    return getOrientation(recyclerView.getLayoutManager());
  }
}
