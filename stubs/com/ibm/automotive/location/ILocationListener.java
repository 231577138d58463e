// Stand-in for the vehicle's positioning service (no registry serves it): receives position fixes.
package com.ibm.automotive.location;

public interface ILocationListener {

    void locationUpdated(Location location);
}
