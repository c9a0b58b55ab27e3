/*
 * Requests of one manager, the loaded one chosen to show, and whether showing has begun.
 */
package app.mediation.events;

import java.util.ArrayList;
import java.util.List;

public class InterstitialQueue {
    public final List<MediatedInterstitial> items = new ArrayList<>();
    public MediatedInterstitial current;
    public boolean closed;
}
