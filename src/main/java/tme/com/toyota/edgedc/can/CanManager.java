/*
 * Shared base for CAN storage strategies. register decodes the id strings into the subclass's
 * store, then re-registers every stored id with CANDataProvider for change notifications and a
 * timer listener. The provider delivers frames through ICANDataListenerImpl into add or addAll,
 * and each subclass decides how a frame is kept. canIdsRegistered records what is currently
 * registered with the provider, and it is null when nothing is registered.
 */
package tme.com.toyota.edgedc.can;

import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;

import jp.co.toyota.sensor.CANDataException;
import jp.co.toyota.sensor.CANDataFrame;
import jp.co.toyota.sensor.CANDataFrameChangedNotificationRequest;
import jp.co.toyota.sensor.CANDataProvider;

import tme.com.toyota.edgedc.utils.Constants;
import tme.com.toyota.edgedc.utils.EdgeDCUtils;

public abstract class CanManager {

    /**
     * Created with this manager, so provider callbacks land in this instance's add and addAll.
     */
    private ICANDataListenerImpl iCANDataListenerImpl = new ICANDataListenerImpl(this);
    private int[] canIdsRegistered;
    private CANDataProvider cdp = CANDataProvider.getInstance();

    public List<TimedCanData> getFromBuffer(int id, int nbrOfRecords, int sampling) {
        // Integer division scales the request by sampling relative to the timer sampling constant;
        // a product smaller than the constant asks for zero records.
        return getFromBuffer(id, nbrOfRecords * sampling / Constants.CAN_ID_RECORD_SAMPLING);
    }

    protected abstract List<TimedCanData> getFromBuffer(int id, int nbrOfRecords);

    protected abstract void maybeRegisterCanId(int canId);

    public abstract TimedCanData getLatestValue(int id);

    protected abstract Set<Integer> getCanIdList();

    public abstract void add(CANDataFrame canDataFrame);


    public boolean register(List<String> canIds) {
        for (String canId : canIds) {
            // Integer.decode accepts decimal and hex such as "0x10" (16). A malformed string
            // throws before any provider call, while ids decoded earlier stay in the store.
            maybeRegisterCanId(Integer.decode(canId));
        }

        return registerToCANNotification();
    }


    protected boolean registerToCANNotification() {
        System.out.println("registerToCANNotification - START");
        if (EdgeDCUtils.hasValue(canIdsRegistered)) {
            // Drop the previous registration before registering the whole id list again; if that
            // fails, the old listener stays and nothing new is registered.
            unregisterToCANNotification();
            if (canIdsRegistered != null) {
                return false;
            }
        }

        try {
            byte[] mask = {(byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF, (byte) 0xFF};


            // Asks for notifications for every stored id, not only the new ones, each with an
            // all-ones eight-byte mask.
            CANDataFrameChangedNotificationRequest[] cnr = getCanIdList().stream().map(
                    canId -> new CANDataFrameChangedNotificationRequest(canId, mask))
                    .toArray(CANDataFrameChangedNotificationRequest[]::new);
            cdp.registerCANDataFrameChangedNotificationRequest(cnr);

            // Snapshot taken after the request succeeds; it is assigned before addTimerListener,
            // so a failure there still leaves these ids recorded for the next unregister.
            canIdsRegistered = getCanIdList().stream().mapToInt(Integer::intValue).toArray();

            cdp.addTimerListener(iCANDataListenerImpl, canIdsRegistered, Constants.CAN_ID_RECORD_SAMPLING);
        } catch (CANDataException e1) {
            e1.printStackTrace();
            System.out.println("registerToCANNotification - ERROR");

            return false;
        }

        System.out.println("registerToCANNotification - END");

        return true;
    }

    protected void unregisterToCANNotification() {
        try {
            cdp.unregisterAllCANDataFrameChangedNotificationRequests();

            // Uses the recorded snapshot, so the listener is removed for exactly the ids it was
            // added with.
            cdp.removeTimerListener(iCANDataListenerImpl, canIdsRegistered, Constants.CAN_ID_RECORD_SAMPLING);

            canIdsRegistered = null;
        } catch (CANDataException e) {
            e.printStackTrace();
        }
    }


    protected TimedCanData convertCANDataFrameToTimedCanData(CANDataFrame canDataFrame) {
        TimedCanData data = new TimedCanData();
        data.setId(canDataFrame.getId());
        data.setTimestamp(System.currentTimeMillis());
        data.setLength(canDataFrame.getDataField().length);
        // Formats each byte as two uppercase hex chars, with negative bytes shown unsigned; bytes
        // {0x01, (byte) 0xAB} give "01AB". The timestamp is local receipt time.
        data.setValue(IntStream.range(0, data.getLength()).mapToObj(i -> String.format("%02X", canDataFrame.getDataField()[i])).collect(StringBuilder::new, StringBuilder::append, StringBuilder::append).toString());

        return data;
    }

        /**
         * Frames are handed to add one by one, in array order.
         */
        public void addAll(CANDataFrame[] canDataFrameList) {
        for (CANDataFrame canDataFrame : canDataFrameList) {
            add(canDataFrame);
        }
    }

}
