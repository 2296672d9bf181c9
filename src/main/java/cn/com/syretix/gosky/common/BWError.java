/*
 * Holds a fixed description of a failed device call; MediaManager builds it from the caught
 * exception's text.
 */
package cn.com.syretix.gosky.common;

/**
 * What went wrong in a call to the device.
 */
public class BWError {

    private final String description;

    public BWError(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }
}
