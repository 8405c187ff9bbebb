package unnamed

/**
 * Returns `"ClassSimpleName@Hashcode"`, the identity hash code written as at least seven hex digits.
 * @param obj : Object
 * @param overrideClassName : String, used in place of the class name when not null
 * @return String
 */
fun describeObject(obj: Any, overrideClassName: String?): String {
    // Anonymous classes have no simple name, so the full name is used.
    val className =
            overrideClassName ?: if (obj.javaClass.isAnonymousClass) obj.javaClass.name else obj.javaClass.simpleName
    // A hash of 255 gives "00000ff".
    return className + "@" + String.format("%07x", System.identityHashCode(obj))
}
