/*
 * Replays a four-tick drive for id 215 with buffering on. It checks the newest records
 * getCanDataFromBuffer returns for a given count and sampling, the latest value, and that an
 * unregistered id keeps nothing.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tme.com.toyota.edgedc.can.TimedCanData;
import tme.com.toyota.edgedc.utils.Constants;

class BufferCanTest {

    private static List<String> values(int nbrOfRecords, int sampling) {
        return EdgeDC.getCanDataFromBuffer(215, nbrOfRecords, sampling).stream()
                .map(TimedCanData::getValue).collect(Collectors.toList());
    }

    @Test
    void bufferGivesTheNewestRecordsScaledBySampling(@TempDir Path dir) throws Exception {
        Poll.replay(dir, "can.drive", "215#01 37#09\n215#02\n215#03\n215#04\n");
        assertTrue(EdgeDC.registerCanIds(List.of("215"), true));

        // Asking for 10 records, more than exist, returns all that are held, so a size of 4 means
        // every tick of 215 has arrived.
        Poll.until(() -> values(10, Constants.CAN_ID_RECORD_SAMPLING).size() == 4);
        assertEquals(List.of("03", "04"), values(2, Constants.CAN_ID_RECORD_SAMPLING));
        // Halving the sampling halves the count: 4 records at sampling 50 give the same two newest
        // values as 2 records at sampling 100.
        assertEquals(List.of("03", "04"), values(4, Constants.CAN_ID_RECORD_SAMPLING / 2));
        assertEquals("04", EdgeDC.getCanDataValue(215).getValue());
        // 37 is not registered: its frames are neither reported nor kept.
        assertEquals(null, EdgeDC.getCanDataValue(37).getValue());
    }
}
