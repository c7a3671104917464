/*
 * Routes each connector call to either a dummy connector or the real one, chosen by
 * demoStateHolder.isDemo at the moment of the call. Switching demo mode therefore redirects later
 * calls without rebuilding this object. Disconnect notices from both underlying connectors feed
 * one shared event. Listeners added here attach to that event, not to either connector.
 */
package cz.pellalin.planewalkie.services

import cz.pellalin.planewalkie.exceptions.WalkieConnectionError
import cz.pellalin.planewalkie.util.DemoStateHolder
import cz.pellalin.planewalkie.util.VoidEvent

class DemoWalkieConnector(
    private val demoStateHolder: DemoStateHolder,
    private val dummyWalkieConnector: DummyWalkieConnector,
    private val walkieConnectorImpl: WalkieConnectorImpl
) : WalkieConnector {
    private val disconnectedEvent: VoidEvent = VoidEvent()

    /**
     * Both sources are wired at construction, so a disconnect from the currently inactive
     * connector is forwarded too.
     */
    init {
        dummyWalkieConnector.addDisconnectedListener(Runnable { disconnectedEvent.broadcast() })
        walkieConnectorImpl.addDisconnectedListener(Runnable { disconnectedEvent.broadcast() })
    }

    @Throws(WalkieConnectionError::class)
    override fun connect() {
        // Because isDemo is read on every call, connecting in one mode and closing after a switch
        // reaches the other connector.
        if (demoStateHolder.isDemo) {
            dummyWalkieConnector.connect()
        } else {
            walkieConnectorImpl.connect()
        }
    }

    override fun isConnected(): Boolean {
        return if (demoStateHolder.isDemo) {
            dummyWalkieConnector.isConnected
        } else {
            walkieConnectorImpl.isConnected
        }
    }

    @Throws(WalkieConnectionError::class)
    override fun sendPacket(packet: ByteArray) {
        if (demoStateHolder.isDemo) {
            dummyWalkieConnector.sendPacket(packet)
        } else {
            walkieConnectorImpl.sendPacket(packet)
        }
    }

    @Throws(WalkieConnectionError::class)
    override fun closeConnection() {
        if (demoStateHolder.isDemo) {
            dummyWalkieConnector.closeConnection()
        } else {
            walkieConnectorImpl.closeConnection()
        }
    }

    override fun addDisconnectedListener(runnable: Runnable) {
        disconnectedEvent.addListener(runnable)
    }

    override fun removeDisconnectedListener(runnable: Runnable) {
        disconnectedEvent.removeListener(runnable)
    }
}
