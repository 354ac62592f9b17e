// Stand-in for Forge 47, not Forge's code: the base of every event, with cancelling and a result.
package net.minecraftforge.eventbus.api;

import java.lang.annotation.*;

public class Event {
    @Retention(RetentionPolicy.RUNTIME)
    public @interface HasResult {}

    public enum Result { DENY, DEFAULT, ALLOW }

    boolean canceled;
    Result result = Result.DEFAULT;

    public boolean isCanceled() { return canceled; }

    public void setCanceled(boolean cancel) {
        if (!getClass().isAnnotationPresent(Cancelable.class)) throw new UnsupportedOperationException("Attempted to cancel an uncancelable event " + getClass().getName());
        canceled = cancel;
    }

    public Result getResult() { return result; }
    public void setResult(Result r) { result = r; }
}
