/*
 * Callback that receives a width and height when a dimension changes or is reset.
 */
package unnamed;

public interface DimensionListener {

	public void onDimensionChanged(int width, int height);

	public void onDimensionReset(int width, int height);
}
