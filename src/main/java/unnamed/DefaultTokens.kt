/*
 * Holds five tokens from TokenFactory, all created together the first time the object is used.
 */
package unnamed

object DefaultTokens {
    val primaryToken = TokenFactory.primaryToken()

    val secondaryToken = TokenFactory.secondaryToken()

    val tertiaryToken = TokenFactory.tertiaryToken()

    val quaternaryToken = TokenFactory.quaternaryToken()
    val quinaryToken = TokenFactory.quinaryToken()
}
