/*
 * Replays one tick holding frames for ids 144, 37, 1762 and 215. It checks that CanDecoder gives
 * the same speed and accelerations through a SingleCanManager and through a BufferCanManager.
 * Steering and tire pressure are then checked only on the single manager, the only one registered
 * for 37 and 1762.
 */
package tme.com.toyota.edgedc;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import tme.com.toyota.edgedc.can.BufferCanManager;
import tme.com.toyota.edgedc.can.CanDecoder;
import tme.com.toyota.edgedc.can.CanManager;
import tme.com.toyota.edgedc.can.SingleCanManager;

class CanDecoderTest {

    @Test
    void signalsAreDecodedFromTheLatestFrames(@TempDir Path dir) throws Exception {
        // 215 comes last in the tick, so once speed is read the whole tick is stored.
        Poll.replay(dir, "can.drive", "144#021C0200 37#0FF6000000000000 1762#00000046 215#001F4000\n");
        CanManager single = new SingleCanManager();
        single.register(List.of("215", "144", "37", "1762"));
        CanManager buffer = new BufferCanManager();
        buffer.register(List.of("215", "144"));

        for (CanManager manager : List.of(single, buffer)) {
            CanDecoder decoder = new CanDecoder(manager);
            Poll.until(() -> decoder.getSpeed() == 80.0);
            // The expected values are 540 and 512 scaled by 0.03589 less 18.375, about 1.0056 and
            // 0.00068. The 1e-9 delta absorbs floating-point rounding.
            assertEquals(540 * 0.03589 - 18.375, decoder.getAccX(), 1e-9);
            assertEquals(512 * 0.03589 - 18.375, decoder.getAccY(), 1e-9);
            // An id with no frame gives the signal's offset.
            assertEquals(-67.67, decoder.getVxfl(), 1e-9);
        }
        CanDecoder decoder = new CanDecoder(single);
        assertEquals(-15.0, decoder.getSsa(), 1e-9);
        assertEquals(35.0, decoder.getTirepressFl(), 1e-9);
    }
}
