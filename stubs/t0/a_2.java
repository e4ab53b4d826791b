// Stand-in for the engine's camera (plain: keeps nothing).
package t0;

public class a_2 {
}
