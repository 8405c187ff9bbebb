/*
 * Empty generic class typed by a ProtoMessage container and a value type.
 */
package unnamed;

public class ExtensionHolder<ContainingType extends ProtoMessage, Type> {
}
