/*
 * Adds 1 to 5 to a buffer of capacity 3, so 1 and 2 are dropped. Asking for 10 records then
 * returns the three held, oldest first.
 */
package tme.com.toyota.edgedc.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;

import org.junit.jupiter.api.Test;

class SensorBufferTest {

    @Test
    void fullBufferDropsTheOldestRecord() {
        SensorBuffer<Integer> buffer = new SensorBuffer<>(3);
        for (int record = 1; record <= 5; record++) {
            buffer.add(record);
        }
        assertEquals(List.of(3, 4, 5), buffer.getBufferSubList(10));
    }
}
