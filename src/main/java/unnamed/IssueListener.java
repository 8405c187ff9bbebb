/*
 * Callback contract for a list item of Integer being checked or unchecked.
 */
package unnamed;

public interface IssueListener {
        void onIssueChecked(Item<Integer> item);

        void onIssueUnchecked(Item<Integer> item);
    }
