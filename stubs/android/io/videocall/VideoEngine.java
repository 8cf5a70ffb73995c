/*
 * Stand-in for a video-call engine (camera, microphone and the video service). It opens no
 * device and joins no real channel: join() only records the channel it was given and leave()
 * clears it, so the call screen can run without the media.
 */
package io.videocall;

public class VideoEngine {

    private String appId;
    private String token;
    private String channel;
    private String uid;
    private boolean joined;

    public void join(String appId, String token, String channel, String uid) {
        this.appId = appId;
        this.token = token;
        this.channel = channel;
        this.uid = uid;
        joined = true;
    }

    public void leave() {
        appId = null;
        token = null;
        channel = null;
        uid = null;
        joined = false;
    }

    public boolean isJoined() {
        return joined;
    }
}
