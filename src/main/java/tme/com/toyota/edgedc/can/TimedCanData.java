package tme.com.toyota.edgedc.can;

/**
 * One received frame: its id, the local reception time in ms, its number of data bytes, and the
 * bytes as uppercase hex text. The empty form has no value yet.
 */
public class TimedCanData {
    private int id;
    private long timestamp;
    private int length;
    private String value;

    public TimedCanData() { }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
