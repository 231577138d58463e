/*
 * Holds only the most recent decoded frame for each CAN id. Registration seeds an empty
 * TimedCanData. add overwrites the entry for any id, even one never registered, and because
 * getCanIdList is the map's live key set, such ids are included in the next provider registration.
 */
package tme.com.toyota.edgedc.can;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.toyota.sensor.CANDataFrame;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;

public class SingleCanManager extends CanManager {

    private Map<Integer, TimedCanData> canValueList;
	private EdgeDCLogger logger = EdgeDC.getLogger();


    public SingleCanManager() {
        this.canValueList = new HashMap<>();
    }

    @Override
    protected List<TimedCanData> getFromBuffer(int id, int nbrOfRecords) {
        // Ignores nbrOfRecords and gives a one-element list, whose element is null for an unknown
        // id.
        return Arrays.asList(canValueList.get(id)); // Return a list containing only the latest value
    }


    @Override
    protected void maybeRegisterCanId(int canId) {
        if (!canValueList.containsKey(canId)) {
            canValueList.put(canId, new TimedCanData());
            logger.logInfo("Registering canId:" + canId);
        }
    }


    @Override
    protected Set<Integer> getCanIdList() {
        return canValueList.keySet();
    }

    @Override
    public void add(CANDataFrame canDataFrame) {
        canValueList.put(canDataFrame.getId(), convertCANDataFrameToTimedCanData(canDataFrame));
        logger.logAll("canid "+canDataFrame.getId() + " received with value "+ canValueList.get(canDataFrame.getId()).getValue());
    }

    @Override
    public TimedCanData getLatestValue(int id) {
        // Returns null for an unknown id and an empty TimedCanData for a registered id that has
        // received no frame yet.
        return canValueList.get(id);
    }


}
