package unnamed;

/**
 * Transform a value into another value.
 */
public interface Transformer
{
    /**
     * Transform a value
     * @param value the value to transform
     * @return the transformed value
     */
    Object transform(final Object value);
}
