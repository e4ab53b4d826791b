// Stand-in for the engine's asset loader: loads the asset at path (parameter may be null).
package m0;

public interface n_2 {
	Object a(String path, Object parameter) throws Exception;
}
