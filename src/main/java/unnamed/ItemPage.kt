/*
 * One page of items that may be null, with its position and total count.
 */
package unnamed

interface ItemPage {
    val items: List<PageItem?>
    val totalCount: Int
    val pageIndex: Int
    val pageSize: Int
}
