// Stand-in for the analytics agent's module type: a module that the app may hand the agent at its
// start (MainActivity hands none). It has no members that the app calls.
package d.e.a;

public interface e_2 {
}
