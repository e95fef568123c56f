/*
 * Holds a download's total and current byte counts; isValid needs both positive, so a download
 * with no bytes written yet is not valid.
 */
package download.worker.task;

import java.util.regex.Pattern;

/**
 * Range范围信息
 */
public class RangeInfo {
    public long totalSize = 0;
    public long currentSize;
    /**
     * Matches an HTTP Content-Range value such as bytes 100-199/1000, capturing start, end and
     * total.
     */
    public static Pattern contentRangePattern = Pattern.compile("bytes (\\d+)-(\\d+)/(\\d+)");

    public void copyFrom(RangeInfo other) {
        this.totalSize = other.totalSize;
        this.currentSize = other.currentSize;
    }

    public boolean isValid() {
        return totalSize > 0 && currentSize > 0;
    }

    @Override
    public String toString() {
        return "{" +
                "totalSize=" + totalSize +
                ", currentSize=" + currentSize +
                '}';
    }
}
