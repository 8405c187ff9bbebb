/*
 * Stands in for me.piruin:quickaction's ActionItem (the library is not served): one entry of a
 * QuickAction popup, an id and a title. Only the members the app calls.
 */
package me.piruin.quickaction;

public class ActionItem {
    private final int actionId;
    private final String title;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }
}
