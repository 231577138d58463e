package tme.com.toyota.edgedc.utils;

public final class Constants {

    /** Timer interval of the CAN listener in ms, and the unit of getFromBuffer's sampling. */
    public static final int CAN_ID_RECORD_SAMPLING = 100;

    /** Records kept per CAN id in a BufferCanManager. */
    public static final int CAN_ID_MAX = 600;

    private Constants() { }
}
