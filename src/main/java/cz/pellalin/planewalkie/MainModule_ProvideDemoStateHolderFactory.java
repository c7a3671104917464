/*
 * Stateless factory for the DemoStateHolder binding. It does not cache anything itself, so each
 * direct get() creates a new holder; the single instance comes from the component's @Singleton
 * scoping.
 */
package cz.pellalin.planewalkie;

import cz.pellalin.planewalkie.util.DemoStateHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class MainModule_ProvideDemoStateHolderFactory implements Factory<DemoStateHolder> {
  @Override
  public DemoStateHolder get() {
    return provideDemoStateHolder();
  }

  public static MainModule_ProvideDemoStateHolderFactory create() {
    // Returns one shared factory, because the factory has no fields.
    return InstanceHolder.INSTANCE;
  }

  public static DemoStateHolder provideDemoStateHolder() {
    return Preconditions.checkNotNullFromProvides(MainModule.provideDemoStateHolder());
  }

  // INSTANCE is created on first access to InstanceHolder, and JVM class initialization makes that
  // creation thread-safe.
  private static final class InstanceHolder {
    private static final MainModule_ProvideDemoStateHolderFactory INSTANCE = new MainModule_ProvideDemoStateHolderFactory();
  }
}
