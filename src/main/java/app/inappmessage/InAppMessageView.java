/*
 * Defines in-app message controls: adding and removing click and lifecycle listeners, setting
 * string key-value triggers one at a time or in bulk, clearing them, and a paused flag with a
 * getter and a setter. Click listener types come from the OneSignal SDK, and lifecycle listener
 * types come from this package.
 */
package app.inappmessage;

import java.util.Collection;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface InAppMessageView {
    void addClickListener(@NotNull com.onesignal.inAppMessages.IInAppMessageClickListener listener);
    
    void addLifecycleListener(@NotNull MessageLifecycleListener listener);
    
    void addTrigger(@NotNull String key, @NotNull String value);
    
    void addTriggers(@NotNull Map<String, String> triggers);
    
    void clearTriggers();
    
    boolean getPaused();
    
    void removeClickListener(@NotNull com.onesignal.inAppMessages.IInAppMessageClickListener listener);
    
    void removeLifecycleListener(@NotNull MessageLifecycleListener listener);
    
    void removeTrigger(@NotNull String key);
    
    void removeTriggers(@NotNull Collection<String> collection);
    
    void setPaused(boolean value);
}
