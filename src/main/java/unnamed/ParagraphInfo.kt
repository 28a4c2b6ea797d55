/*
 * Stores a paragraph's character range, line range and vertical bounds; clampToLine returns
 * offsets relative to startIndex.
 */
package unnamed

data class ParagraphInfo(
    var paragraph: l5,
    var startIndex: Int,
    var endIndex: Int,
    var startLineIndex: Int,
    var endLineIndex: Int,
    var top: Float,
    var bottom: Float
) {
    fun clampToLine(index: Int) =
        index.coerceIn(startIndex, endIndex) - startIndex
}
