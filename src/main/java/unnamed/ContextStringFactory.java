/*
 * Supplies a String built from a Context. Each get() reads a fresh Context from the provider and
 * passes it to provideString. provideString asks AppModule for the string and runs the result
 * through NullChecks.checkNotNull with a message for a null return.
 */
package unnamed;

import android.content.Context;

public final class ContextStringFactory implements BindingFactory<String> {
  public final ValueProvider<Context> contextProvider;

  public ContextStringFactory(ValueProvider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public String get() {
    return provideString(contextProvider.get());
  }

  public static ContextStringFactory create(ValueProvider<Context> contextProvider) {
    return new ContextStringFactory(contextProvider);
  }

  public static String provideString(Context context) {
    return NullChecks.checkNotNull(AppModule.provideString(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
