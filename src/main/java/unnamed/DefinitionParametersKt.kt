/*
 * Builds Koin ParametersHolder instances, either from up to five values or with no values.
 */
package unnamed

import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.ParametersHolder

fun parametersOf(vararg parameters: Any?): ParametersHolder {
    // Six or more arguments throw DefinitionParameterException, while zero to five are accepted.
    if (parameters.size > 5) throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return ParametersHolder(parameters.toMutableList())
}

/**
 * Empty [ParametersHolder]
 */
fun emptyParameters(): ParametersHolder = ParametersHolder()
