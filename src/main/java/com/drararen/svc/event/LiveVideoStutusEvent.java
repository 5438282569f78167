package com.drararen.svc.event;

/**
 * Posted when the remote user's state changes: 1 online, 2 offline, 3 no video.
 */
public class LiveVideoStutusEvent {
    private int status;

    public LiveVideoStutusEvent(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }
}
