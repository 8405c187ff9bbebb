/*
 * Sends a log call to a channel of the host's logger chosen by numeric level, then calls the log
 * overload of that channel that matches the argument count. Levels 1 to 5 map to the error,
 * warning, info, debug and verbose channels, and any other level falls back to info.
 */
package unnamed;

import java.util.List;

public final class LevelLogDispatcher implements LogListener {

    public final LogHost logger;

    public LevelLogDispatcher(LogHost logger) {
        this.logger = logger;
    }

    @Override
    public final void dispatch(int level, String tag, List<String> args, boolean includeArgs, boolean includeCount) {
        // The logger is fetched from logger.service again in each branch; only the chosen channel
        // is kept.
        LogChannel methodRef;
        switch (level) {
            case 1: {
                methodRef = logger.service.getLogger().errorChannel();
                break;
            }
            case 2: {
                // includeArgs wins over includeCount, so with both true the args variant is used;
                // the plain warning channel is used only when both are false.
                methodRef = includeArgs
                    ? logger.service.getLogger().warningArgsChannel()
                    : (includeCount ? logger.service.getLogger().warningCountChannel() : logger.service.getLogger().warningChannel());
                break;
            }
            case 3: {
                methodRef = logger.service.getLogger().infoChannel();
                break;
            }
            case 4: {
                methodRef = logger.service.getLogger().debugChannel();
                break;
            }
            case 5: {
                // Same three-way choice as level 2, over the verbose channels.
                methodRef = includeArgs
                    ? logger.service.getLogger().verboseArgsChannel()
                    : (includeCount ? logger.service.getLogger().verboseCountChannel() : logger.service.getLogger().verboseChannel());
                break;
            }
            default: {
                methodRef = logger.service.getLogger().infoChannel();
            }
        }

        // Zero to three arguments are passed positionally after the tag.
        switch (args.size()) {
            case 0:
                methodRef.log(tag);
                break;
            case 1:
                methodRef.log(tag, args.get(0));
                break;
            case 2:
                methodRef.log(tag, args.get(0), args.get(1));
                break;
            case 3:
                methodRef.log(tag, args.get(0), args.get(1), args.get(2));
                break;
            default: {
                methodRef.log(tag); // Pass tag as the only argument
                break;
            }
        }
    }
}
