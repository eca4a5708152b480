/*
 * Carries whether a scroll gesture ended moving up (true) or down (false).
 */
package me.gardara.githubtrends.event;

public class ScrollUpDownEvent {

    private boolean mIsUp;

    public ScrollUpDownEvent(boolean isUp) {
        mIsUp = isUp;
    }

    public boolean isUp() {
        return mIsUp;
    }

}
