/*
 * Stand-in for a video-call engine (camera, microphone and the video service). It opens no
 * device and joins no real channel, so the call screen can run without the media.
 */
package io.videocall;

public class VideoEngine {

    public void join(String appId, String token, String channel, String uid) {
    }

    public void leave() {
    }
}
