/*
 * Contract to add to or subtract from a Vector3 and to read values per MeasureUnit.
 */
package unnamed;

import java.util.List;

public interface Vector3Math {

	Vector3 addTo(Vector3 vector);

	long get(MeasureUnit unit);

	List<MeasureUnit> getUnits();

	Vector3 subtractFrom(Vector3 vector);
}
