// Stand-in for the engine's input event handed to click listeners (carries nothing).
package j1;

public class f_2 {
}
