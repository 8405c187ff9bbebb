/*
 * Base for Koin loggers: debug, info and error reach the abstract log only when their level passes
 * the configured one.
 */
package unnamed

import org.koin.core.logger.Level

abstract class KoinLogger(
    var level: Level,
) {
    /**
     * Compares in Level order, so with INFO set, INFO and ERROR pass but DEBUG is dropped.
     */
    fun isEnabledFor(level: Level): Boolean = this.level <= level

    abstract fun log(
        level: Level,
        msg: String,
    )

    fun debug(msg: String) = logIfEnabled(Level.DEBUG, msg)

    fun error(msg: String) = logIfEnabled(Level.ERROR, msg)

    fun info(msg: String) = logIfEnabled(Level.INFO, msg)

    fun logIfEnabled(
        level: Level,
        msg: String,
    ) {
        if (isEnabledFor(
                level,
            )
        ) {
            log(level, msg)
        }
    }

    fun isLevelEnabled(lvl: Level) = this.level <= lvl
}
