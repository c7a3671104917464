package cz.pellalin.planewalkie.util;

/**
 * Formats bytes for logging.
 */
public class ByteArrayFormatter {

    /**
     * Uppercase hex pairs separated by single spaces, e.g. "02 43". An empty array gives "".
     */
    public static String formatHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes.length; i++) {
            if (i > 0) {
                sb.append(' ');
            }
            sb.append(String.format("%02X", bytes[i]));
        }
        return sb.toString();
    }
}
