package tme.com.toyota.edgedc.interfaces;

/**
 * Marks the classes that receive values from a vehicle sensor.
 */
public interface SensorListener {
}
