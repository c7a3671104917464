/*
 * Walkie connector that opens no link. connect and closeConnection only flip a flag, and
 * sendPacket logs the packet as hex under the tag "sendPacket" instead of sending it.
 */
package cz.pellalin.planewalkie.services;

import android.util.Log;

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError;
import cz.pellalin.planewalkie.util.ByteArrayFormatter;
import cz.pellalin.planewalkie.util.VoidEvent;

import java.io.ByteArrayOutputStream;

import javax.inject.Singleton;

@Singleton
public class DummyWalkieConnector implements WalkieConnector {
    private final ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
    private final VoidEvent disconnectedEvent = new VoidEvent();
    private boolean connected = false;

    @Override
    public void connect() throws WalkieConnectionError {
        connected = true;
    }

    @Override
    public boolean isConnected() {
        return connected;
    }

    @Override
    public void sendPacket(byte[] packet) throws WalkieConnectionError {
        // Logs whatever the state of the connected flag and never throws.
        Log.i("sendPacket", ByteArrayFormatter.formatHex(packet));
    }

    @Override
    public void closeConnection() {
        // Broadcasts to the disconnected listeners on every call, even when nothing was connected.
        connected = false;
        disconnectedEvent.broadcast();
    }

    @Override
    public void addDisconnectedListener(Runnable runnable) {
        disconnectedEvent.addListener(runnable);
    }

    @Override
    public void removeDisconnectedListener(Runnable runnable) {
        disconnectedEvent.removeListener(runnable);
    }
}
