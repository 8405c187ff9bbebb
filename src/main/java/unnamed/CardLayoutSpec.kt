/*
 * Describes a card layout as a CardLayoutNode with fourteen read-only properties: title, items,
 * kind, two nullable anchors, sizes, a rows-by-columns grid and a width range. equals and hashCode
 * both cover every property, so specs with matching content act as the same key in sets and maps.
 */
package unnamed

internal class CardLayoutSpec(
    val title: String,
    val items: List<CardItem>,
    val kind: Int,
    val start: Anchor?,
    val weight: Float,
    val end: Anchor?,
    val padding: Float,
    val spacing: Float,
    val rows: Int,
    val columns: Int,
    val scale: Float,
    val lineHeight: Float,
    val minWidth: Float,
    val maxWidth: Float,
) : CardLayoutNode() {
    /**
     * Scalar fields are checked before items, whose list equality walks every element; this order
     * affects speed only, not the result.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CardLayoutSpec) return false

        if (title != other.title) return false
        if (start != other.start) return false
        if (weight != other.weight) return false
        if (end != other.end) return false
        if (padding != other.padding) return false
        if (spacing != other.spacing) return false
        if (rows != other.rows) return false
        if (columns != other.columns) return false
        if (scale != other.scale) return false
        if (lineHeight != other.lineHeight) return false
        if (minWidth != other.minWidth) return false
        if (maxWidth != other.maxWidth) return false
        if (kind != other.kind) return false
        if (items != other.items) return false

        return true
    }

    /**
     * Each step multiplies by 31, wrapping on Int overflow, and adds the next property, with a
     * null anchor adding 0; two specs that differ only by one in rows differ in hash by 31^6 =
     * 887503681, since six more steps follow.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + items.hashCode()
        result = 31 * result + (start?.hashCode() ?: 0)
        result = 31 * result + weight.hashCode()
        result = 31 * result + (end?.hashCode() ?: 0)
        result = 31 * result + padding.hashCode()
        result = 31 * result + spacing.hashCode()
        result = 31 * result + rows
        result = 31 * result + columns
        result = 31 * result + scale.hashCode()
        result = 31 * result + lineHeight.hashCode()
        result = 31 * result + minWidth.hashCode()
        result = 31 * result + maxWidth.hashCode()
        result = 31 * result + kind
        return result
    }
}
