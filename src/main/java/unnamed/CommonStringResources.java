/*
 * Holds one generated Android string resource id as a compile-time constant.
 */
package unnamed;

public final class CommonStringResources {
  public static final int common_google_play_services_unknown_issue = 0x7f140094;
}
