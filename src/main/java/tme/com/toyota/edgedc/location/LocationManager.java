/*
 * Keeps the latest position fix from LocationProvider. register subscribes this object and turns a
 * LocationException into a logged false. The provider then calls locationUpdated for each fix,
 * which overwrites the stored fix and logs it.
 */
package tme.com.toyota.edgedc.location;

import com.ibm.automotive.location.ILocationListener;
import com.ibm.automotive.location.Location;
import com.ibm.automotive.location.LocationException;
import com.ibm.automotive.location.LocationProvider;

import tme.com.toyota.edgedc.EdgeDC;
import tme.com.toyota.edgedc.interfaces.SensorListener;
import tme.com.toyota.edgedc.logger.EdgeDCLogger;

/**
 * Keeps the latest location received from LocationProvider.
 */
public class LocationManager implements ILocationListener, SensorListener {

    /**
     * Volatile so that getValue on any thread sees the fix that locationUpdated wrote last.
     */
    private volatile Location location;
    private LocationProvider provider = LocationProvider.getInstance();
    /**
     * Captured once at construction, so this instance does not use a logger set later with
     * EdgeDC.setLogger.
     */
    private EdgeDCLogger logger = EdgeDC.getLogger();

    public boolean register(Object unused) {
        try {
            provider.addLocationListener(this);
        } catch (LocationException e) {
            logger.logInfo("registerLocation - ERROR " + e.getMessage());
            return false;
        }
        return true;
    }

    /** Null before the first location is received. */
    public Location getValue(Object unused) {
        return location;
    }

    @Override
    public void locationUpdated(Location location) {
        this.location = location;
        logger.logAll("location received: " + location.getLatitude() + "," + location.getLongitude());
    }
}
