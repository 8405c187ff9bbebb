package unnamed

import org.koin.core.KoinApplication

/**
 * Starts Koin through the default context with the given [koinContext] and [appDeclaration].
 */
fun startKoin(koinContext: mm1 = j51.b, appDeclaration: (KoinApplication) -> Unit): KoinApplication =
    j51.b.c(koinContext, appDeclaration)
