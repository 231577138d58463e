/*
 * Registers three CAN ids, the location and two parameters through EdgeDC, waits, then prints what
 * arrived: each id's latest frame and buffered record count, the signals a CanDecoder computes,
 * the latest location and the parameter values. The decoder reads from its own SingleCanManager,
 * which is registered with the same ids before the wait, like every other source.
 */
import java.util.List;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.can.CanDecoder;
import tme.com.toyota.edgedc.can.CanManager;
import tme.com.toyota.edgedc.can.SingleCanManager;
import tme.com.toyota.edgedc.can.TimedCanData;
import tme.com.toyota.edgedc.utils.Constants;

/**
 * Reads the example drive, track and parameters through EdgeDC and prints what it received.
 */
public class Example {

    public static void main(String[] args) throws InterruptedException {
        List<String> canIds = List.of("215", "144", "37");
        EdgeDC.registerCanIds(canIds, true);
        CanManager decoderManager = new SingleCanManager();
        decoderManager.register(canIds);
        CanDecoder decoder = new CanDecoder(decoderManager);
        EdgeDC.registerLocation();
        EdgeDC.registerParameter(List.of("odometer", "fuelLevel"));

        // Values arrive asynchronously after registration, as the tests' polling shows. The
        // one-second wait lets some of them arrive before they are read.
        Thread.sleep(1000);

        for (String canId : canIds) {
            int id = Integer.decode(canId);
            TimedCanData latest = EdgeDC.getCanDataValue(id);
            int records = EdgeDC.getCanDataFromBuffer(id, Constants.CAN_ID_MAX, Constants.CAN_ID_RECORD_SAMPLING).size();
            System.out.println("CAN " + id + ": " + latest.getValue() + " (" + records + " records buffered)");
        }
        System.out.println("speed " + decoder.getSpeed() + ", accX " + decoder.getAccX() + ", accY " + decoder.getAccY()
                + ", steering " + decoder.getSsa());
        System.out.println("location " + EdgeDC.getLocationValue().getLatitude() + "," + EdgeDC.getLocationValue().getLongitude());
        System.out.println("parameters " + EdgeDC.getParameterValue().getValues());
    }
}
