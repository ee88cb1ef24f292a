/*
 * Pairs a load task with an integer action code and renders both as text for logging. The task
 * part is left out of that text when the task is null.
 */
package app.media.load;

import app.util2.StringHelper;

public class MediaLoadAction {

    public MediaLoadTask task = null;
    public int action = 0;

    public MediaLoadAction(MediaLoadTask task, int action) {
        this.task = task;
        this.action = action;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("\n MediaLoadAction: \n");
        if (task != null) {
            sb.append("mTask: ").append(task.toString()).append("\n");
        }
        return StringHelper.appendIntString(sb.append("mAction: "), action, "\n");
    }
}
