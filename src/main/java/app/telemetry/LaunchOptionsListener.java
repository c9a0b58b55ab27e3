/*
 * Reacts to lifecycle events. An orientation change updates the stored orientation from its
 * extras. A creation event turns each entry of its launch_options bundle into a LaunchOptionsEvent
 * posted on the EventBus.
 */
package app.telemetry;

import android.os.Bundle;

import java.util.ArrayList;

public final class LaunchOptionsListener implements Listener<LifecycleEvent> {
    @Override
    public final void onEvent(LifecycleEvent lifecycleEvent) {
        if (LifecycleEvent.LifecycleEventType.APP_ORIENTATION_CHANGE.equals(lifecycleEvent.type) && lifecycleEvent.extras != null && lifecycleEvent.extras.containsKey("orientation_name")) {
            Orientation.setOrientation(lifecycleEvent.extras.getInt("orientation_name"));
        }
        if (LifecycleEvent.LifecycleEventType.CREATED.equals(lifecycleEvent.type) && lifecycleEvent.extras != null) {
            Bundle bundle = lifecycleEvent.extras.getBundle("launch_options");
            if (bundle != null) {
                for (String key : bundle.keySet()) {
                    // Null keys are skipped and a null value is sent as the text "null"; for
                    // example, key "ref" with value 7 posts LaunchOption("ref", ["7"]).
                    if (key != null) {
                        Object value = bundle.get(key);
                        String valueText;
                        if (value != null) {
                            valueText = value.toString();
                        } else {
                            valueText = "null";
                        }
                        ArrayList<String> arrayList = new ArrayList<>();
                        arrayList.add(valueText);
                        // An empty key posts nothing.
                        if (!(key.isEmpty() || arrayList.size() == 0)) {
                            EventBus.getInstance().post(new LaunchOptionsEvent(new LaunchOption(key, arrayList)));
                        }
                    }
                }
            }
        }
    }
}
