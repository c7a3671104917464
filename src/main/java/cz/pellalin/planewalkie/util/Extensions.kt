/*
 * Helpers that convert a UUID to and from a 16-byte array, and that collect cursor rows into a
 * list.
 */
package cz.pellalin.planewalkie.util

import android.database.Cursor
import java.nio.ByteBuffer
import java.util.UUID

fun UUID.toByteArray(): ByteArray {
    // ByteBuffer is big-endian by default, so the most significant half fills bytes 0–7.
    val bb = ByteBuffer.wrap(ByteArray(16))
    bb.putLong(this.mostSignificantBits);
    bb.putLong(this.leastSignificantBits);
    return bb.array();
}

/**
 * Reads the first 16 bytes; a shorter array throws BufferUnderflowException.
 */
fun ByteArray.toUuid(): UUID {
    val byteBuffer = ByteBuffer.wrap(this);
    val high = byteBuffer.long;
    val low = byteBuffer.long;

    return UUID(high, low);
}

/**
 * Reads from the cursor's current position to the end and leaves the cursor open.
 */
fun <T> Cursor.map(action: (Cursor) -> T): List<T> {
    val result = mutableListOf<T>()

    while (this.moveToNext()) {
        result.add(action(this));
    }

    return result;
}
