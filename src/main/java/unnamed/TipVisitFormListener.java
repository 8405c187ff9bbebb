package unnamed;

/**
 * A page of the jobs screen's pager: gives the string resource of its tab title.
 */
public interface TipVisitFormListener {
    int getTitle();
}
