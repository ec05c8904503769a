/*
 * Mutable holder for four pieces of in-app message state: a prompt, a message id, a dismissal time
 * and a paused flag. Each has a plain getter and setter with no validation or synchronization, so
 * callers share one instance and see whatever was last set.
 */
package app.inapp4;

import com.onesignal.inAppMessages.internal.prompt.impl.InAppMessagePrompt;

public final class InAppMessageState {
    private InAppMessagePrompt currentPrompt;
    private String inAppMessageIdShowing;
    /**
     * Boxed Long, so null can mean no value recorded; unbox only after a null check.
     */
    private Long lastTimeInAppDismissed;
    /**
     * Starts as false until setPaused is called.
     */
    private boolean paused;

    public final InAppMessagePrompt getCurrentPrompt() {
        return this.currentPrompt;
    }

    public final String getInAppMessageIdShowing() {
        return this.inAppMessageIdShowing;
    }

    public final Long getLastTimeInAppDismissed() {
        return this.lastTimeInAppDismissed;
    }

    public final boolean getPaused() {
        return this.paused;
    }

    public final void setCurrentPrompt(InAppMessagePrompt currentPrompt) {
        this.currentPrompt = currentPrompt;
    }

    public final void setInAppMessageIdShowing(String inAppMessageIdShowing) {
        this.inAppMessageIdShowing = inAppMessageIdShowing;
    }

    public final void setLastTimeInAppDismissed(Long lastTimeInAppDismissed) {
        this.lastTimeInAppDismissed = lastTimeInAppDismissed;
    }

    public final void setPaused(boolean paused) {
        this.paused = paused;
    }
}
