// Stand-in for the guide-view library (no registry serves it): its Gravity of the message box.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum Gravity {
    center
}
