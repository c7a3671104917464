package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.models.Place;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

/**
 * The delimiter is also used as a regex by split, which is literal for ';'.
 */
public interface PlaceCsvSerializer {
    public static final String DELIMITER = ";";

    /**
     * Reads places from a CSV format. If a line does not have exactly two fields separated by
     * <code>;</code> or its second field is not a real number, an exception is thrown.
     *
     * Blank lines are ignored.
     *
     * @param input Place stream
     * @return List of <code>Place</code> objects
     * @throws IOException if the stream is misformatted
     */
    public List<Place> deserialize(InputStream input) throws IOException;

    /**
     * Serializes places into CSV format.
     *
     * It writes the places into a stream, one per line, with
     * <code>\n</code> as the line separator.
     *
     * @param output Place stream
     * @param places Places to write
     * @throws IOException if writing to the stream fails
     */
    public void serialize(OutputStream output, Iterable<Place> places) throws IOException;
}
