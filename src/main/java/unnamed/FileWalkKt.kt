/*
 * Builds FileTreeWalk traversals from a file, with a shortcut for bottom-up order.
 */
package unnamed

import java.io.File
import kotlin.io.FileWalkDirection

fun File.walk(direction: FileWalkDirection): FileTreeWalk = FileTreeWalk(this, direction)

fun File.walkBottomUp(): FileTreeWalk = walk(FileWalkDirection.BOTTOM_UP)
