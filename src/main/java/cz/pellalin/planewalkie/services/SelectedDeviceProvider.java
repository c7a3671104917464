/*
 * Gets and stores the MAC address of the selected Bluetooth device.
 */
package cz.pellalin.planewalkie.services;

public interface SelectedDeviceProvider {
    public String getMAC();

    public void setMAC(String macAddress);
}
