/*
 * Turns named video-player callbacks carrying a Bundle into readable state: playback status,
 * progress, play time and the last error code. handleEvent switches on the inherited event name,
 * reads the matching Bundle key and updates one or two fields. Event names or status codes that
 * are not recognised leave all fields untouched.
 */
package com.seldenix.ssp.ad.core.template;

import android.os.Bundle;

public final class TemplateVideoEvent extends TemplateVideoEventBase {
    public enum Status {
        UNKNOWN,
        PLAYING,
        PAUSE,
        READY,
        FINISH,
        ERROR
    }

    /**
     * Package-visible so callers in the same package read them directly; status starts UNKNOWN and
     * the numbers start at zero.
     */
    Status status = Status.UNKNOWN;
    int playTime;
    int progress = 0;
    int errorCode = 0;

    public TemplateVideoEvent(String eventName, Bundle bundle) {
        super(eventName, bundle);
    }

    @Override
    public final void handleEvent() {
        switch (eventName) {
            case "statusDidChange": {
                // Bundle.getInt yields 0 for a missing key, so a status event with no "status"
                // value resets status to UNKNOWN.
                int statusCode = bundle.getInt("status");
                switch (statusCode) {
                    case 0: {
                        status = Status.UNKNOWN;
                        break;
                    }

                    case 1: {
                        status = Status.READY;
                        break;
                    }

                    case 2: {
                        status = Status.PLAYING;
                        break;
                    }

                    case 3: {
                        status = Status.PAUSE;
                        break;
                    }

                    case 4: {
                        status = Status.FINISH;
                        break;
                    }

                    case 5: {
                        status = Status.ERROR;
                        // errorCode is only written on the error status and is not cleared by
                        // later status changes, so it can hold a stale value after recovery.
                        errorCode = bundle.getInt("errorCode");
                        break;
                    }

                    // Codes outside 0 to 5 keep the previous status.
                    default:
                        break;
                }
                break;
            }
            case "progressDidChange": {
                progress = bundle.getInt("progress");
                break;
            }

            case "playTimeDidChange": {
                playTime = bundle.getInt("time");
                break;
            }

            default:
                break;
        }
    }

}
