/*
 * Reads and writes places as lines of "name;frequency". Reading skips blank lines and rejects a
 * line unless it splits into exactly two fields and the second parses as a double. It then
 * rewrites the frequency text to three decimals before building each Place. Writing puts out one
 * line per place and flushes without closing the stream.
 */
package cz.pellalin.planewalkie.services;

import cz.pellalin.planewalkie.models.Place;

import java.io.BufferedWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import javax.inject.Inject;

public class PlaceCsvParserImpl implements PlaceCsvSerializer {

    @Inject
    public PlaceCsvParserImpl() {
    }

    @Override
    public List<Place> deserialize(InputStream input) throws IOException {
        Scanner scanner = new Scanner(input);

        List<Place> newPlaces = new ArrayList<>();

        while (scanner.hasNextLine()) {
            String record = scanner.nextLine();

            if (record.isBlank()) continue;

            // String.split drops trailing empty strings, so "Tower;" gives one field and the line
            // is rejected.
            String[] fields = record.split(PlaceCsvSerializer.DELIMITER);

            if (fields.length != 2) {
                throw new IOException("format incorrect, record has more than 2 fields");
            }

            try {
                Double.parseDouble(fields[1]);
            } catch (NumberFormatException ex) {
                throw new IOException("format incorrect, second is not a number", ex);
            }

            Place place = new Place(fields[0], fixUpFrequency(fields[1]));

            newPlaces.add(place);
        }

        return newPlaces;
    }

    /**
     * Pads or cuts the fractional part to three digits and, when a dot is present, keeps at most
     * three integer digits. For example "118" becomes "118.000", "118.5" becomes "118.500", ".25"
     * becomes "0.250" and "1234.56789" becomes "123.567". Text that splits into more than two
     * parts ends in an IllegalArgumentException, which is unchecked.
     */
    private String fixUpFrequency(String freqString) {
        String[] fields = freqString.split("\\.");
        if (fields.length == 1) {
            return fields[0] + ".000";
        } else {

            String lead;

            if (fields[0].length() > 3) {
                lead = fields[0].substring(0, 3);
            } else if (fields[0].length() == 0) {
                lead = "0";
            } else {
                lead = fields[0];
            }

            if (fields.length == 2) {
                if (fields[1].length() == 1) {
                    return lead + "." + fields[1] + "00";
                } else if (fields[1].length() == 2) {
                    return lead + "." + fields[1] + "0";
                } else if (fields[1].length() == 3) {
                    return lead + "." + fields[1];
                } else if (fields[1].length() > 3) {
                    return lead + "." + fields[1].substring(0, 3);
                }
            }
        }

        throw new IllegalArgumentException("format incorrect, frequency has more than 2 dots");
    }

    @Override
    public void serialize(OutputStream output, Iterable<Place> places) throws IOException {
        Writer writer = new BufferedWriter(new OutputStreamWriter(output));
        for (Place place : places) {
            writer.write(String.format("%s;%s\n", place.getName(), place.getFrequency()));
        }
        // Flushes without closing, so the caller still owns the stream and is the one to close it.
        writer.flush();
    }
}
