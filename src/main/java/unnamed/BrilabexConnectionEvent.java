package unnamed;

/**
 * Posted when the connection to the turn-by-turn navigation app changes; the order panel then
 * redraws its progress flags, which offer navigation.
 */
public class BrilabexConnectionEvent {
}
