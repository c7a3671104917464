package cz.pellalin.planewalkie.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import cz.pellalin.planewalkie.DemoApp;
import cz.pellalin.planewalkie.components.HomeFragment;
import cz.pellalin.planewalkie.models.FrequencyType;
import cz.pellalin.planewalkie.models.Place;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

/**
 * The app's WalkieService (the one Hilt injects into HomeFragment) over the app's connector,
 * connected in demo mode; the demo connector logs every packet it receives.
 */
@RunWith(RobolectricTestRunner.class)
public class WalkieServiceImplTest {

    private static WalkieService walkieService() throws Exception {
        Field field = HomeFragment.class.getDeclaredField("walkieService");
        field.setAccessible(true);
        return (WalkieService) field.get(new DemoApp().shown());
    }

    /** Dual receiver on and off, volume 1..20; a volume outside sends nothing. */
    @Test
    public void dualReceiverAndVolumeReachTheConnector() throws Exception {
        WalkieService walkie = walkieService();
        walkie.turnDualReceiverOn();
        walkie.turnDualReceiverOff();
        walkie.setVolume(1);
        walkie.setVolume(20);
        assertThrows(AssertionError.class, () -> walkie.setVolume(0));
        assertThrows(AssertionError.class, () -> walkie.setVolume(21));
        assertEquals(List.of("02 4F", "02 6F", "02 41 01 02 05 07", "02 41 14 02 05 07"), DemoApp.packets());
    }

    /**
     * Frequency packet: 02, 55 or 52, MHz, kHz / 5, the name cut or padded with spaces to 8 ASCII
     * bytes ('?' for others), MHz ^ kHz/5. kHz not a multiple of 5 sends nothing.
     */
    @Test
    public void frequencyPacketLayout() throws Exception {
        WalkieService walkie = walkieService();
        walkie.setFrequency(FrequencyType.Primary, new Place("LKPRTOWER", "118.000"));
        walkie.setFrequency(FrequencyType.Secondary, new Place("\u010cB", "136.975"));
        assertThrows(AssertionError.class,
                () -> walkie.setFrequency(FrequencyType.Primary, new Place("TOWER", "122.603")));
        assertEquals(List.of("02 55 76 00 4C 4B 50 52 54 4F 57 45 76",
                "02 52 88 C3 3F 42 20 20 20 20 20 20 4B"), DemoApp.packets());
    }
}
