/*
 * Checked exception that tags a walkie connection failure with a Type category and can carry the
 * exception that caused it; WalkieConnectorImpl throws it from connect, sendPacket and
 * closeConnection.
 */
package cz.pellalin.planewalkie.exceptions;

public class WalkieConnectionError extends Exception {
    public enum Type {
        NO_DEVICE_SELECTED,
        MISSING_PERMISSION,
        NOT_CONNECTED,
        IO_ERROR,
        OTHER_ERROR
    }

    private final Type type;
    private final Exception inner;

    public WalkieConnectionError(Type type) {
        this.type = type;
        this.inner = null;
    }

    public WalkieConnectionError(Type type, Exception ex) {
        this.type = type;
        this.inner = ex;
    }

    /**
     * Used for an exception that fits no specific category, so the type is OTHER_ERROR.
     */
    public WalkieConnectionError(Exception ex) {
        this.type = Type.OTHER_ERROR;
        this.inner = ex;
    }

    public Type getType() {
        return this.type;
    }

    public Exception getInner() {
        return inner;
    }

    @Override
    public String toString() {
        // Gives e.g. "IO_ERROR - socket closed" when there is a cause, or just
        // "NO_DEVICE_SELECTED" when there is none; a cause whose message is null prints as
        // "IO_ERROR - null".
        return type.toString() + (inner == null ? "" : " - " + inner.getMessage());
    }
}
