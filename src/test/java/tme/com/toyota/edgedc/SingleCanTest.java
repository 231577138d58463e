/*
 * Checks that registerCanIds without buffering fails with no drive set. Once a two-tick drive is
 * replayed, each id must report its latest frame with the frame's id and byte length.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tme.com.toyota.edgedc.can.TimedCanData;

class SingleCanTest {

    @Test
    void registeredIdsGiveTheirLatestFrame(@TempDir Path dir) throws Exception {
        System.clearProperty("can.drive");
        assertFalse(EdgeDC.registerCanIds(List.of("215"), false), "no drive set");

        Poll.replay(dir, "can.drive", "215#00010000 0x90#01\n144#02 215#001F4000\n");
        // 0x90 is hexadecimal for 144, the id under which the frame 144#02 is read back below.
        assertTrue(EdgeDC.registerCanIds(List.of("0x90"), false));

        Poll.until(() -> "001F4000".equals(EdgeDC.getCanDataValue(215).getValue()));
        TimedCanData latest = EdgeDC.getCanDataValue(215);
        assertEquals(215, latest.getId());
        // Length counts data bytes: 001F4000 holds four.
        assertEquals(4, latest.getLength());
        assertEquals("02", EdgeDC.getCanDataValue(144).getValue());
    }
}
