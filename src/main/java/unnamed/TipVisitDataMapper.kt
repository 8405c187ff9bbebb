package unnamed

/**
 * Prepares the grade list of the tip and supplier visit forms: only grades some site takes can be
 * chosen.
 */
class TipVisitDataMapper {
    /**
     * The grades, in their order, that at least one of the sites lists. The list is a new,
     * modifiable one, as the forms sort it and put a placeholder in front.
     */
    fun mapGrades(grades: List<Grade>, sites: List<Site>): MutableList<Grade> {
        val acceptedIds = sites.flatMap { site -> site.grades.map { it.id } }.toSet()
        return grades.filterTo(ArrayList()) { it.id in acceptedIds }
    }

    /**
     * The same for the supplier visit form: the grades, in their order, that at least one supplier
     * site lists.
     */
    fun combine(grades: List<Grade>, suppliers: List<Supplier3>): MutableList<Grade> {
        val acceptedIds = suppliers.flatMap { supplier -> supplier.grades.map { it.id } }.toSet()
        return grades.filterTo(ArrayList()) { it.id in acceptedIds }
    }
}
