/*
 * Filters and stores vehicle parameters by name. register adds the names to the filter set and
 * subscribes this object. The provider then calls parameterDataUpdated, which stores a value only
 * when its name is in the set. getValue hands out a copy of the stored values, and unregister
 * takes names out of both collections, which are concurrent because updates can arrive while
 * callers register, unregister and read.
 */
package tme.com.toyota.edgedc.parameter;

import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jp.co.toyota.sensor.IParameterDataListener;
import jp.co.toyota.sensor.ParameterDataException;
import jp.co.toyota.sensor.ParameterDataProvider;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.interfaces.SensorListener;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;

/**
 * Keeps the latest value of each registered parameter; values of other names are dropped.
 */
public class ParameterManager implements IParameterDataListener, SensorListener {

    private Set<String> parameterNames = ConcurrentHashMap.newKeySet();
    private Map<String, String> parameterValues = new ConcurrentHashMap<>();
    private ParameterDataProvider provider = ParameterDataProvider.getInstance();
    private EdgeDCLogger logger = EdgeDC.getLogger();

    public boolean register(List<String> names) {
        // Names are added before subscribing, so they stay in the filter even when subscribing
        // fails and false is returned.
        parameterNames.addAll(names);
        try {
            provider.addParameterDataListener(this);
        } catch (ParameterDataException e) {
            logger.logInfo("registerParameter - ERROR " + e.getMessage());
            return false;
        }
        return true;
    }

    /** Answers whether any of the names was registered. */
    public boolean unregister(List<String> names) {
        parameterValues.keySet().removeAll(names);
        return parameterNames.removeAll(names);
    }

    public ParameterData getValue(Object unused) {
        // ParameterData copies the map, so a returned snapshot does not change with later updates.
        return new ParameterData(parameterValues);
    }

    @Override
    public void parameterDataUpdated(String name, String value) {
        if (parameterNames.contains(name)) {
            parameterValues.put(name, value);
            logger.logAll("parameter " + name + " received with value " + value);
        }
    }
}
