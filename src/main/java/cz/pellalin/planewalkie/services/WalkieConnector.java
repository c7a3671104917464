/*
 * Contract for a link to the walkie: open and close it, check its state, send raw byte packets and
 * register callbacks that run on disconnection.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;

public interface WalkieConnector {

    void connect() throws WalkieConnectionError;

    boolean isConnected();

    void sendPacket(byte[] packet) throws WalkieConnectionError;

    void closeConnection() throws WalkieConnectionError;

    void addDisconnectedListener(Runnable runnable);

    void removeDisconnectedListener(Runnable runnable);
}
