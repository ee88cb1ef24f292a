/*
 * Mutable record of one media load. The source, creation time and priority are set at
 * construction, while byte size, progress and status are public fields that callers update.
 * toString lists these for logs and reads the file key, play source id and URLs from the source.
 */
package app.media.load;

import app.util2.StringHelper;

public class MediaLoadTask {

    public MediaSource source = null;
    public long loadByteSize = 0;
    public long createTime = 0;
    public int priority = 0;
    public float loadProgress = 0.0f;
    public int status = 0;

    public MediaLoadTask(MediaSource source, long createTime, int priority) {
        this.source = source;
        this.createTime = createTime;
        this.priority = priority;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringHelper.newBuilder("\n MediaLoadTask: \n");
        // Source lines are skipped when the source is null, and the URL line also when getUrls
        // returns null. The size, priority, progress and status lines are always printed.
        if (source != null) {
            sb.append("file_key: ").append(source.getFileKey()).append("\n");
            sb.append("playsourceid: ").append(source.getPlaySourceId()).append("\n");
            if (source.getUrls() != null) {
                sb.append("urls: ").append(source.getUrls().toString()).append("\n");
            }
        }
        sb.append("mLoadByteSize: ").append(loadByteSize).append("\n");
        sb.append("mPriority: ").append(priority).append("\n");
        sb.append("mLoadProgress: ").append(loadProgress).append("\n");
        return StringHelper.appendIntString(sb.append("mStatus: "), status, "\n");
    }
}
