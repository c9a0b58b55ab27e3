// Stand-in for the guide-view library (no registry serves it): its DismissType.
package k.a.a.a.h;

public enum a {
    anywhere
}
