// Stand-in for the engine's touchable states: a disabled actor ignores taps.
package j1;

public enum i_2 {
	enabled, disabled
}
