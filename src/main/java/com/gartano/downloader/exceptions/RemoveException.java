// Thrown inside a running download when the user removed the task.
package com.gartano.downloader.exceptions;

public class RemoveException extends Exception {
    public RemoveException() {
        super("download removed");
    }
}
