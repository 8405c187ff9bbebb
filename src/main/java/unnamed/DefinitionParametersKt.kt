package unnamed

import org.koin.core.error.DefinitionParameterException

fun parametersOf(vararg parameters: Any?): InjectionParameters {
    // Six or more arguments throw; up to five are copied into a mutable list.
    if (parameters.size > 5) throw DefinitionParameterException("Can't build DefinitionParameters for more than 5 arguments")
    return InjectionParameters(parameters.toMutableList())
}

/**
 * Empty [InjectionParameters]
 */
fun emptyParameters(): InjectionParameters = InjectionParameters()
