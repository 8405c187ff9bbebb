/*
 * Chained builder over a g65 value created by g65.w(); setValue passes its string to g65.C and
 * returns the builder.
 */
package unnamed;

public final class MessageBuilder extends ki5<g65, MessageBuilder> implements jl5 {
  public MessageBuilder() {
    super(g65.w());
  }

  public final MessageBuilder setValue(String value) {
    if (w) { r(); w = false; }
    g65.C((g65) v, value);
    return this;
  }

  public MessageBuilder(t55 marker) {
    super(g65.w());
  }
}
