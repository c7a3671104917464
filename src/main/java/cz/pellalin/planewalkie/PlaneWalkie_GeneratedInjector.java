/*
 * Lets the singleton component inject dependencies into the PlaneWalkie application object.
 */
package cz.pellalin.planewalkie;

public interface PlaneWalkie_GeneratedInjector {
  void injectPlaneWalkie(PlaneWalkie planeWalkie);
}
