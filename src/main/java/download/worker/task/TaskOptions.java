/*
 * Per-download settings keyed by URL; resuming, notifying and auto-install default on, forcing
 * defaults off.
 */
package download.worker.task;

public class TaskOptions {
    public  boolean resumable=true;
    public String url;
    public boolean notifiable=true;
    public String fileName;
    public boolean forced = false;
    public boolean autoInstall = true;
    public TaskOptions(String url) {
        this.url = url;
    }
}
