/*
 * Hilt entry point in the fragment component, declaring the method that fills FrequencyFragment's
 * @Inject fields.
 */
package cz.pellalin.planewalkie.components;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface FrequencyFragment_GeneratedInjector {
  void injectFrequencyFragment(FrequencyFragment frequencyFragment);
}
