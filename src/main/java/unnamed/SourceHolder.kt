/*
 * Wraps a SourceData value in a class that implements HasSource.
 */
package unnamed

internal class SourceHolder(
    val source: SourceData
) : HasSource
