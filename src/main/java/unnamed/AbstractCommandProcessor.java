/*
 * Base for command processors: subclasses implement executeCommand, while handleCommand only
 * checks a name against supportedCommands and throws in both cases.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzbl;

import java.util.ArrayList;
import java.util.List;

/**
 * Abstract class for processing commands
 */
public abstract class AbstractCommandProcessor {

  public final List<zzbl> supportedCommands = new ArrayList();

  public final CommandResult handleCommand(String command) {
    // Listed commands get an UnsupportedOperationException naming the command, and every other
    // name gets an IllegalArgumentException.
    if (supportedCommands.contains(CommandKeys.fromName(command))) {

      throw new UnsupportedOperationException(new StringBuilder("Command not implemented: ").append(command).toString());

    }

    throw new IllegalArgumentException("Command not supported");
  }

  public abstract CommandResult executeCommand(
  String command, CommandContext context, List<CommandResult> previousCommandResults);
}
