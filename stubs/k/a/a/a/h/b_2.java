// Stand-in for the guide-view library (no registry serves it): its Gravity of the message box.
package k.a.a.a.h;

public enum b_2 {
    center
}
