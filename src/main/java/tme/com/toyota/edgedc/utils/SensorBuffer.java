package tme.com.toyota.edgedc.utils;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

/**
 * Keeps the newest records up to a fixed capacity. It is filled from the provider's timer thread
 * while callers read it, so every access is synchronized.
 */
public class SensorBuffer<T> {
    private final int capacity;
    private final Deque<T> records = new ArrayDeque<>();

    public SensorBuffer(int capacity) {
        this.capacity = capacity;
    }

    /** Drops the oldest record when the buffer is full. */
    public synchronized void add(T record) {
        if (records.size() == capacity) {
            records.removeFirst();
        }
        records.addLast(record);
    }

    /** The newest nbrOfRecords records, oldest first; all of them when it holds fewer. */
    public synchronized List<T> getBufferSubList(int nbrOfRecords) {
        List<T> all = new ArrayList<>(records);
        return all.subList(Math.max(0, all.size() - nbrOfRecords), all.size());
    }
}
