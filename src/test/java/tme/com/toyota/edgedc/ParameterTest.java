/*
 * Checks that registerParameter fails with no file set and keeps only the latest value of each
 * registered name from a replayed file. It also checks that unregister drops a name together with
 * its value.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ParameterTest {

    @Test
    void registeredParametersKeepTheirLatestValues(@TempDir Path dir) throws Exception {
        System.clearProperty("parameter.file");
        assertFalse(EdgeDC.registerParameter(List.of("odometer")), "no file set");

        // speed is not registered, so its line is dropped. odometer appears twice, and the later
        // value, 101, must win.
        Poll.replay(dir, "parameter.file", "odometer=100\nfuelLevel=40\nspeed=80\nodometer=101\n");
        assertTrue(EdgeDC.registerParameter(List.of("odometer", "fuelLevel")));
        Poll.until(() -> "101".equals(EdgeDC.getParameterValue().getValues().get("odometer")));
        assertEquals(Map.of("odometer", "101", "fuelLevel", "40"), EdgeDC.getParameterValue().getValues());

        assertTrue(EdgeDC.unregisterParameter(List.of("fuelLevel")));
        assertEquals(Map.of("odometer", "101"), EdgeDC.getParameterValue().getValues());
        // fuelLevel is already gone, so unregister finds no registered name and returns false.
        assertFalse(EdgeDC.unregisterParameter(List.of("fuelLevel")));
    }
}
