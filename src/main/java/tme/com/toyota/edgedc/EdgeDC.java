package tme.com.toyota.edgedc;

import com.ibm.automotive.location.Location;

import java.util.List;

import tme.com.toyota.edgedc.can.BufferCanManager;
import tme.com.toyota.edgedc.can.CanManager;
import tme.com.toyota.edgedc.can.SingleCanManager;
import tme.com.toyota.edgedc.can.TimedCanData;
import tme.com.toyota.edgedc.location.LocationManager;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;
import tme.com.toyota.edgedc.logger.WarningLogger;
import tme.com.toyota.edgedc.parameter.ParameterData;
import tme.com.toyota.edgedc.parameter.ParameterManager;

/**
 * Static entry point; each manager is built on first use and then shared by every later call.
 */
public final class EdgeDC {

    /**
     * Managers copy this logger when they are constructed, so setLogger only reaches managers
     * created after it is called.
     */
    private static EdgeDCLogger logger = new WarningLogger();
    private static CanManager canManager;
    private static LocationManager locationManager;
    private static ParameterManager parameterManager;

    private EdgeDC() { }

    /**
     * Register canIds (strings) to do not lose their values.
     *
     * @param canIds a list of IDs of the CANs to support in the app
     * @param withBuffer to specify if we want to create a buffer for the CAN sensor.
     * @return true if the registration was successful, false otherwise
     */
    public static boolean registerCanIds(List<String> canIds, boolean withBuffer) {
        // withBuffer matters only when no CAN manager exists yet.
        return getCanManager(withBuffer).register(canIds);
    }

    /**
     * Retrieve the records for a given can.
     *
     * @param canId     the decimal id of the message
     * @param nbrOfRecords the amount of records to get
     * @param sampling  the factor to reduce the amount of records
     * @return the stored values
     */
    public static List<TimedCanData> getCanDataFromBuffer(int canId, int nbrOfRecords, int sampling) {
        // This creates a BufferCanManager only if no CAN manager exists yet. If a SingleCanManager
        // came first, the result is a one-element list holding its latest value.
        return getCanManager(true).getFromBuffer(canId, nbrOfRecords, sampling);
    }


    /**
     * Retrieve last values for a given can.
     *
     * @param canId the decimal id of the message
     * @return a TimedCanData object with the last value for the given can
     */
    public static TimedCanData getCanDataValue(int canId) {
        // If this is the first CAN call, a SingleCanManager is created, and later buffered
        // registrations reuse it.
        return getCanManager(false).getLatestValue(canId);
    }

    /**
     * Register location signal.
     *
     * @return true if the registration was successful, false otherwise
     */
    public static boolean registerLocation() {
        return getLocationManager().register(null);
    }

    /**
     * Retrieve last values for a given location.
     *
     * @return a Location object with the latest location
     */
    public static Location getLocationValue() {
        return getLocationManager().getValue(null);
    }

    /**
     * Register Parameter signals.
     *
     * @param parameterNames list of parameters
     * @return true if the registration was successful, false otherwise
     */
    public static boolean registerParameter(List<String> parameterNames) {
        return getParameterManager().register(parameterNames);
    }

    /**
     * Unregister Parameter signals.
     *
     * @param parameterNames list of parameters
     * @return true if the unregistration was successful, false otherwise
     */
    public static boolean unregisterParameter(List<String> parameterNames) {
        return getParameterManager().unregister(parameterNames);
    }

    /**
     * Retrieve last values for parameters.
     *
     * @return a Parameter object with all the values retrieved
     */
    public static ParameterData getParameterValue() {
        return getParameterManager().getValue(null);
    }

    /**
     * The first CAN call fixes the manager type for the life of the process; once canManager is
     * set, withBuffer is ignored.
     */
    private static CanManager getCanManager(boolean withBuffer) {
        if (canManager == null) {
            if (withBuffer) {
                canManager = new BufferCanManager();
            } else {
                canManager = new SingleCanManager();
            }
        }

        return canManager;
    }

    private static LocationManager getLocationManager() {
        if (locationManager == null) {
            locationManager = new LocationManager();
        }

        return locationManager;
    }

    private static ParameterManager getParameterManager() {
        if (parameterManager == null) {
            parameterManager = new ParameterManager();
        }

        return parameterManager;
    }

    public static EdgeDCLogger getLogger() {
        return logger;
    }

    public static void setLogger(EdgeDCLogger logger) {
        EdgeDC.logger = logger;
    }
}
