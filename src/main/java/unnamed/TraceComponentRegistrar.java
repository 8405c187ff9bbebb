/*
 * Wraps each named component from a registrar so that its factory runs inside a trace section
 * labelled with the component's name. Unnamed components pass through unchanged, and the original
 * order is kept.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

public class TraceComponentRegistrar implements ComponentProcessor {
  @Override
  public List<Component<?>> processRegistrar(ComponentRegistrar registrar) {
    List<Component<?>> newComponents = new ArrayList<>();
    for (Component<?> byInterface : registrar.getComponents()) {

      String name = byInterface.getName();
      if (name != null) {
        final Component<?> original = byInterface;
        byInterface =
            original.withFactory(
                new ComponentFactory() {
                  @Override
                  public Object create(ComponentContainer container) {
                    return runWithTraceName(name, original, container);
                  }
                });
      }
      newComponents.add(byInterface);
    }
    return newComponents;
  }

  /**
   * end runs in finally, so the section is closed even when the factory throws, keeping begin and
   * end paired.
   */
  public static Object runWithTraceName(String name,
      Component<?> component,
      ComponentContainer container) {
    try {
      TraceSection.begin(name);
      return component.getFactory().create(container);
    } finally {
      TraceSection.end();
    }
  }
}
