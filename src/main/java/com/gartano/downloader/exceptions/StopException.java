// Thrown inside a running download when the user stopped (paused) the task.
package com.gartano.downloader.exceptions;

public class StopException extends Exception {
    public StopException() {
        super("download stopped");
    }
}
