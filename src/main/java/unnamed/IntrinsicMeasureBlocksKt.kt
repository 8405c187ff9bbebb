/*
 * Computes intrinsic sizes for row- and column-style layouts. measureIntrinsicSize compares the
 * layout's orientation with the axis being asked about: along the main axis totalMainAxisSize sums
 * the children, and across it maxCrossSize takes the largest child. Both read each child's weight
 * from RowColumnParentData, with missing data counting as weight 0. They take the per-child
 * measures as lambdas, so one routine serves both min and max.
 */
package unnamed

import androidx.compose.foundation.layout.IntrinsicMeasureBlocks
import androidx.compose.foundation.layout.LayoutOrientation
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * Horizontal picks one prebuilt block and any other orientation picks the other; the next three
 * selectors follow the same pattern with different members.
 */
fun minMainBlock(orientation: LayoutOrientation): (List<IntrinsicMeasurable>, Int, Int) -> Int  {
    return if (orientation == LayoutOrientation.Horizontal) {
        IntrinsicMeasureBlocks.a.a()
    } else {
        IntrinsicMeasureBlocks.a.e()
    }
}

fun maxMainBlock(orientation: LayoutOrientation): (List<IntrinsicMeasurable>, Int, Int) -> Int  {
    return if (orientation == LayoutOrientation.Horizontal) {
        IntrinsicMeasureBlocks.a.b()
    } else {
        IntrinsicMeasureBlocks.a.f()
    }
}

fun minCrossBlock(orientation: LayoutOrientation): (List<IntrinsicMeasurable>, Int, Int) -> Int  {
    return if (orientation == LayoutOrientation.Horizontal) {
        IntrinsicMeasureBlocks.a.c()
    } else {
        IntrinsicMeasureBlocks.a.g()
    }
}

fun maxCrossBlock(orientation: LayoutOrientation): (List<IntrinsicMeasurable>, Int, Int) -> Int  {
    return if (orientation == LayoutOrientation.Horizontal) {
        IntrinsicMeasureBlocks.a.d()
    } else {
        IntrinsicMeasureBlocks.a.h()
    }
}

 /**
  * Weight-0 children are measured first and take their main sizes from what spacing leaves. The
  * rest is split among weighted children by weight, and each child's cross size is measured at its
  * share. Negative weights are skipped. Example: three children, spacing 10, 100 available:
  * spacing takes 20, a fixed child of 30 leaves 50, and weights 1 and 3 give 50 / 4 = 12.5,
  * rounded to 13 per unit, so those children are measured at 13 and 39.
  */
 fun maxCrossSize(
    children: List<IntrinsicMeasurable>,
    mainIntrinsicSize: (IntrinsicMeasurable, height: Int) -> Int,
    crossIntrinsicSize: (IntrinsicMeasurable, mainAxisSize: Int) -> Int,
    mainAxisAvailable: Int,
    mainAxisSpacing: Int
): Int {
    if (children.isEmpty()) return 0
    val rowCount = children.size
    var spaceUsed = min((rowCount - 1) * mainAxisSpacing, mainAxisAvailable)
    var spaceAvailable = mainAxisAvailable - spaceUsed
    var nonFlexMaxCross = 0
    var flexibleMainWeightTotal = 0f
    for (index in 0 until children.size) {
        val child = children[index]
        val flexible = child.layoutData?.weight ?: 0f
        if (flexible == 0f) {
            // Int.MAX_VALUE asks for the size with no cross-axis limit; the child then gets no
            // more than the space that is left.
            val size = mainIntrinsicSize(child, Int.MAX_VALUE)
            val space = min(size, spaceAvailable)
            spaceAvailable -= space
            spaceUsed += space
            nonFlexMaxCross = max(nonFlexMaxCross, crossIntrinsicSize(child, space))
        } else if (flexible > 0f) {
            flexibleMainWeightTotal += flexible
        }
    }

    // With an unbounded main axis, each weighted child is measured at Int.MAX_VALUE, and the
    // weight is never multiplied by that value.
    val spacePerFlexible =
        if (flexibleMainWeightTotal == 0f) 0
        else if (mainAxisAvailable == Int.MAX_VALUE) Int.MAX_VALUE
        else (max(mainAxisAvailable - spaceUsed, 0) / flexibleMainWeightTotal).roundToInt()
    var flexibleMaxCross = 0
    for (index in 0 until children.size) {
        val child = children[index]
        val flexible = child.layoutData?.weight ?: 0f
        if (flexible > 0f) {
            val mainAxisSize = if (spacePerFlexible != Int.MAX_VALUE) {
                (spacePerFlexible * flexible).roundToInt()
            } else {
                Int.MAX_VALUE
            }
            flexibleMaxCross = max(flexibleMaxCross, crossIntrinsicSize(child, mainAxisSize))
        }
    }
    return max(nonFlexMaxCross, flexibleMaxCross)
}


/**
 * Sums the fixed children and the spacing, then sizes the weighted group so that each weighted
 * child gets at least its intrinsic size: the largest size per unit of weight, times the total
 * weight. Example: sizes 40 (weight 0), 30 (weight 1) and 50 (weight 2), spacing 10: per unit
 * max(30, 25) = 30, times 3 is 90, plus 40, plus 20 of spacing, gives 150.
 */
internal fun totalMainAxisSize(
    children: List<IntrinsicMeasurable>,
    mainIntrinsicSize: (IntrinsicMeasurable, crossAxisSize: Int) -> Int,
    crossAxisAvailable: Int,
    mainAxisSpacing: Int
): Int {
    if (children.isEmpty()) return 0

    var sequenceSize = 0
    var totalFlex = 0f
    var crossAxisOccupied = 0

    for (index in 0 until children.size) {
        val child = children[index]
        val flex = child.layoutData?.weight ?: 0f
        val axisSize = mainIntrinsicSize(child, crossAxisAvailable)
        if (flex == 0f) {
            sequenceSize += axisSize
        } else if (flex > 0f) {
            totalFlex += flex
            val crossSize = (axisSize / flex).roundToInt()
            crossAxisOccupied = max(crossAxisOccupied, crossSize)
        }
    }

    return (crossAxisOccupied * totalFlex).roundToInt() +
            sequenceSize +
            mainAxisSpacing * (children.size - 1)
}

internal fun measureIntrinsicSize(
    children: List<IntrinsicMeasurable>,
    mainIntrinsicSize: (IntrinsicMeasurable, crossAxisSize: Int) -> Int,
    crossIntrinsicSize: (IntrinsicMeasurable, mainAxisSize: Int) -> Int,
    constrainedCrossAxisSize: Int,
    mainAxisSpacing: Int,
    layoutOrientation: LayoutOrientation,
    intrinsicOrientation: LayoutOrientation
): Int {
    return if (layoutOrientation == intrinsicOrientation) {
        totalMainAxisSize(
            children,
            mainIntrinsicSize,
            constrainedCrossAxisSize,
            mainAxisSpacing
        )
    } else {
        // crossIntrinsicSize goes in as maxCrossSize's mainIntrinsicSize (and the reverse), and
        // constrainedCrossAxisSize becomes its mainAxisAvailable.
        maxCrossSize(
            children,
            crossIntrinsicSize,
            mainIntrinsicSize,
            constrainedCrossAxisSize,
            mainAxisSpacing
        )
    }
}

/**
 * Null when parentData is absent or is not RowColumnParentData; the size routines then treat the
 * child as weight 0.
 */
val IntrinsicMeasurable.layoutData: RowColumnParentData?
    get() = parentData as? RowColumnParentData
val RowColumnParentData?.weight: Float
    get() = this?.weight ?: 0f
val RowColumnParentData?.alignment: androidx.compose.foundation.layout.c?
    get() = this?.alignment
/**
 * With no parent data a child counts as flexible.
 */
val RowColumnParentData?.isFlexible: Boolean get() = this?.isFlexible ?: true
/**
 * False when there is no parent data or no alignment.
 */
val RowColumnParentData?.isRelative: Boolean get() = alignment?.c() ?: false
