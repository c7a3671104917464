package cz.pellalin.planewalkie.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cz.pellalin.planewalkie.models.Place;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.List;
import java.util.stream.Collectors;

/**
 * The CSV format of import and of the old places file: name;frequency lines.
 */
public class PlaceCsvParserImplTest {

    private static List<Place> parse(String csv) throws IOException {
        return new PlaceCsvParserImpl().deserialize(new ByteArrayInputStream(csv.getBytes()));
    }

    /** Blank lines are skipped; the frequency gets at most 3 digits, a dot and exactly 3 decimals. */
    @Test
    public void readsLinesAndFixesUpFrequency() throws IOException {
        List<Place> places = parse("A;118\n\nB;118.5\r\nC;.5\nD;1234.56789\nE;122.60\nF;122.605\n");
        assertEquals(List.of("A", "B", "C", "D", "E", "F"),
                places.stream().map(Place::getName).collect(Collectors.toList()));
        assertEquals(List.of("118.000", "118.500", "0.500", "123.567", "122.600", "122.605"),
                places.stream().map(Place::getFrequency).collect(Collectors.toList()));
    }

    /** A line without exactly two fields or with a frequency that is not a number fails the document. */
    @Test
    public void rejectsBadLines() {
        for (String line : new String[] {"TOWER", "TOWER;", "TO;WER;118.1", "TOWER;abc"}) {
            assertThrows(line, IOException.class, () -> parse("A;118\n" + line + "\n"));
        }
    }
}
