/*
 * Keeps a fixed-capacity SensorBuffer of decoded frames for each registered CAN id. Registration
 * creates the buffers, add appends to one only when the frame's id already has a buffer, and
 * frames for other ids are dropped. Reads return sub-lists of a buffer, and getLatestValue returns
 * an empty TimedCanData when nothing is stored.
 */
package tme.com.toyota.edgedc.can;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.toyota.sensor.CANDataFrame;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;
import tme.com.toyota.edgedc.utils.Constants;
import tme.com.toyota.edgedc.utils.EdgeDCUtils;
import tme.com.toyota.edgedc.utils.SensorBuffer;

public class BufferCanManager extends CanManager {

    private Map<Integer, SensorBuffer<TimedCanData>> canBufferList;
    /**
     * Read once at construction, so a logger set later through EdgeDC.setLogger does not reach an
     * existing manager.
     */
    private EdgeDCLogger logger = EdgeDC.getLogger();


    public BufferCanManager() {
        this.canBufferList = new HashMap<>();
    }

    @Override
    protected List<TimedCanData> getFromBuffer(int id, int nbrOfRecords) {
        // The id must be registered; for an unknown id the map lookup yields null before
        // getBufferSubList is called.
        return canBufferList.get(id).getBufferSubList(nbrOfRecords);
    }

    @Override
    protected void maybeRegisterCanId(int canId) {
        if (!canBufferList.containsKey(canId)) {
            // Runs only on the first registration of an id, so registering it again keeps the
            // stored history.
            canBufferList.put(canId, new SensorBuffer<>(Constants.CAN_ID_MAX)); // Buffer capacity per can id
        }
    }

    @Override
    protected Set<Integer> getCanIdList() {
        return canBufferList.keySet();
    }

    @Override
    public void add(CANDataFrame canDataFrame) {
        if (canBufferList.containsKey(canDataFrame.getId())) {
            canBufferList.get(canDataFrame.getId()).add(convertCANDataFrameToTimedCanData(canDataFrame));
            logger.logAll("canid " + canDataFrame.getId() + " received with value " + getLatestValue(canDataFrame.getId()).getValue());
        }
    }

    @Override
    public TimedCanData getLatestValue(int id) {
        // Takes the single entry returned by getBufferSubList(1) and falls back to an empty
        // TimedCanData for an unknown or empty buffer.
        if (canBufferList.containsKey(id) && EdgeDCUtils.hasValue(canBufferList.get(id).getBufferSubList(1))) {
            return canBufferList.get(id).getBufferSubList(1).get(0);
        } else {
            return new TimedCanData();
        }
    }


}
