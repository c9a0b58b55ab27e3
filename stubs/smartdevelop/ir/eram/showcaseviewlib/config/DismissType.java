// Stand-in for the guide-view library (no registry serves it): its DismissType.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    anywhere
}
