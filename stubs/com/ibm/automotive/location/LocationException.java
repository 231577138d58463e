// Stand-in for the vehicle's positioning service (no registry serves it): its checked error.
package com.ibm.automotive.location;

public class LocationException extends Exception {

    public LocationException(String message, Throwable cause) {
        super(message, cause);
    }
}
